/*
 * Tests the preferences screen reached from 其他服務: its bottom bar, the time-window and radius
 * sliders with the JSON they save under PREFERENCE_DATA, the news-push bell, and the chosen
 * districts. reopen leaves and re-enters the screen, so the values shown after it come from what
 * was saved rather than from the old view. current finds the displayed fragment through the nav
 * host so that tests can read its state.
 */
package tw.selnevio.tgcar.main.other

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.RangeSlider
import com.google.android.material.slider.Slider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import org.robolectric.RobolectricTestRunner
import tw.selnevio.tgcar.AppTest
import tw.selnevio.tgcar.confirm
import tw.selnevio.tgcar.main.map.waitForDialog
import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.base.BaseFragment
import tw.selnevio.tgcar.currentDestination
import tw.selnevio.tgcar.data.local.SharePreference
import tw.selnevio.tgcar.data.remote.ResourceState
import tw.selnevio.tgcar.main.MainActivity
import tw.selnevio.tgcar.mainBottomBar
import tw.selnevio.tgcar.phone
import tw.selnevio.tgcar.services.ServiceLocator
import tw.selnevio.tgcar.waitUntil

/** 偏好設定, reached through the tile on 其他服務. */
@RunWith(RobolectricTestRunner::class)
class PreferencesTest : AppTest() {
    private fun MainActivity.reopen() {
        back()
        waitUntil { currentDestination() == R.id.otherFragment }
        tap(R.id.otherService06)
        waitUntil { currentDestination() == R.id.preferencesFragment }
    }

    private fun MainActivity.current() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    private fun MainActivity.preferences() = current() as PreferencesFragment

    /**
     * Drawables are compared by constantState, which matches images loaded from the same resource
     * even when the Drawable objects differ; switch gives the expected state for on or off.
     */
    private fun MainActivity.bell() = findViewById<ImageView>(R.id.btnBell).drawable.constantState

    private fun MainActivity.switch(on: Boolean) = getDrawable(if (on) R.drawable.btn_switch_on else R.drawable.btn_switch_off)!!.constantState

    @Test
    fun showsTheServiceContactsInItsOwnBottomBar() {
        val activity = openOther(R.id.otherService06, R.id.preferencesFragment)
        assertEquals("偏好設定", activity.text(R.id.txtAppBarTitle))
        // The shared bottom bar is hidden here, and the contact number is read from the nav host's
        // view instead.
        assertEquals(View.GONE, activity.mainBottomBar().visibility)
        assertEquals("04-0000-0000", activity.findViewById<View>(R.id.nav_host_fragment).phone())
    }

    @Test
    fun theTimeWindowStartsAtItsDefaultAndIsKept() {
        val activity = openOther(R.id.otherService06, R.id.preferencesFragment)
        val slider = activity.findViewById<RangeSlider>(R.id.rangeSliderTime)
        assertEquals("05:00~23:00", activity.text(R.id.txtTime))
        // Slider values are seconds from midnight: 18000 = 5×3600 is 05:00 and 82800 = 23×3600 is
        // 23:00; likewise 21600 and 72000 give 06:00 and 20:00.
        assertEquals(listOf(18000f, 82800f), slider.values)
        slider.values = listOf(21600f, 72000f)
        assertEquals("06:00~20:00", activity.text(R.id.txtTime))
        activity.reopen()
        assertEquals("06:00~20:00", activity.text(R.id.txtTime))
        assertEquals(listOf(21600f, 72000f), activity.findViewById<RangeSlider>(R.id.rangeSliderTime).values)
        // Both settings are saved together; locationRange stays at its default of 200 because this
        // test changes only the time.
        assertEquals("""{"startTime":"06:00","endTime":"20:00","locationRange":"200"}""", SharePreference.fetchString("PREFERENCE_DATA"))
    }

    @Test
    fun theRadiusStartsAtItsDefaultAndIsKept() {
        val activity = openOther(R.id.otherService06, R.id.preferencesFragment)
        val slider = activity.findViewById<Slider>(R.id.locationRangeSlider)
        assertEquals("200", activity.text(R.id.txtLocationRange))
        assertEquals(200f, slider.value)
        slider.value = 500f
        assertEquals("500", activity.text(R.id.txtLocationRange))
        activity.reopen()
        assertEquals("500", activity.text(R.id.txtLocationRange))
        assertEquals(500f, activity.findViewById<Slider>(R.id.locationRangeSlider).value)
    }

    @Test
    fun aRadiusThatIsNoNumberPutsTheSliderAt350() {
        val activity = openOther()
        // Stored before the tap, so the screen reads this value as it opens.
        SharePreference.storeString("PREFERENCE_DATA", """{"startTime":"05:00","endTime":"23:00","locationRange":"自訂"}""")
        activity.tap(R.id.otherService06)
        waitUntil { activity.currentDestination() == R.id.preferencesFragment }
        assertEquals(350f, activity.findViewById<Slider>(R.id.locationRangeSlider).value)
    }

    @Test
    fun newsPushesAreTurnedOff() {
        val activity = openOther(R.id.otherService06, R.id.preferencesFragment)
        // Waiting for receiveMsgStatus first means the bell is compared only after the screen has
        // loaded the push setting.
        waitUntil { activity.preferences().receiveMsgStatus }
        assertEquals(activity.switch(true), activity.bell())
        activity.tap(R.id.btnBell)
        assertEquals(activity.switch(false), activity.bell())
        // the stand-in now answers getNOPUSH with "1" (no pushes)
        waitUntil { (runBlocking { ServiceLocator.otherRepo.getNOPUSH() } as ResourceState.Success).value.data == "1" }
    }

    @Test
    fun showsMyDistricts() {
        val activity = openOther()
        // districts chosen earlier (DistrictNewsSettingFragment saves them with setNewsArea)
        runBlocking { ServiceLocator.otherRepo.setNewsArea("中區,西屯區") }
        activity.tap(R.id.otherService06)
        waitUntil { activity.currentDestination() == R.id.preferencesFragment && activity.text(R.id.txtMsgSubtitle) == "中區,西屯區" }
    }

    @Test
    fun changesMyDistrictsOnTheDistrictSettings() {
        val activity = openOther(R.id.otherService06, R.id.preferencesFragment)
        activity.tap(R.id.btnChooseMgsDistrict)
        val rv = activity.findViewById<View>(R.id.nav_host_fragment).let { host ->
            waitUntil { activity.currentDestination() == R.id.districtNewsSettingFragment && host.findViewById<RecyclerView>(R.id.rvDistrictNewsSetting).childCount > 0 }
            host.findViewById<RecyclerView>(R.id.rvDistrictNewsSetting)
        }
        // the districts the stand-in holds (none) are ticked first
        waitUntil { (activity.current() as BaseFragment<*>).getViewModel()!!.baseUiState.value.loading == false }
        rv.getChildAt(0).performClick()
        activity.tap(R.id.btnSetting)
        // The success dialog has to be confirmed before the screen goes back to
        // preferencesFragment.
        waitForDialog("設定成功，按下確認鍵返回").confirm()
        waitUntil { activity.currentDestination() == R.id.preferencesFragment && activity.text(R.id.txtMsgSubtitle) == "中區" }
    }
}
