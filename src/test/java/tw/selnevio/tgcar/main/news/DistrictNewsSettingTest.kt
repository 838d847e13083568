package tw.selnevio.tgcar.main.news

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import tw.selnevio.tgcar.AppTest
import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.currentDestination
import tw.selnevio.tgcar.data.local.SharePreference
import tw.selnevio.tgcar.launchToHome
import tw.selnevio.tgcar.main.MainActivity
import tw.selnevio.tgcar.waitUntil

/** The district settings (區域訊息設定), opened from the news screen, on a phone-sized screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class DistrictNewsSettingTest : AppTest() {
    private val prompt = "您尚未設定所在的區域範圍"

    private fun MainActivity.openSettings(): RecyclerView {
        findViewById<View>(R.id.imgNews).performClick()
        newsList()
        findViewById<View>(R.id.btnAreaMsg).performClick()
        return districts()
    }

    /** The districts on screen, once the server's selection, which replaces the ticks, is in. */
    private fun MainActivity.districts(): RecyclerView {
        waitUntil { currentDestination() == R.id.districtNewsSettingFragment && findViewById<RecyclerView>(R.id.rvDistrictNewsSetting)?.childCount ?: 0 > 0 &&
            ShadowLog.getLogsForTag("dev-getNewsAreaGroupData-ob").isNotEmpty() }
        return findViewById(R.id.rvDistrictNewsSetting)
    }

    private fun RecyclerView.name(i: Int) = row(i).findViewById<TextView>(R.id.txtTitle).text.toString()
    private fun RecyclerView.ticked(i: Int) = row(i).findViewById<ImageView>(R.id.chkSetting).shows(R.drawable.check_on)
    private fun RecyclerView.tickedShown() = (0 until childCount).filter { ticked(it) }.map { name(it) }

    /** The button opens the settings: the city's 29 districts, none ticked for a new device. */
    @Test
    fun areaButtonOpensTheDistrictsUnticked() {
        val activity = launchToHome()
        val rv = activity.openSettings()
        assertEquals("區域訊息設定", activity.findViewById<TextView>(R.id.txtAppBarTitle).text.toString())
        assertEquals(29, rv.adapter!!.itemCount)
        assertEquals(listOf("中區", "東區", "西區"), (0..2).map { rv.name(it) })
        assertEquals(emptyList<String>(), rv.tickedShown())
    }

    /** A row tap ticks its district, another unticks it. */
    @Test
    fun rowTapTicksAndUnticks() {
        val rv = launchToHome().openSettings()
        rv.row(5).performClick()
        waitUntil { rv.ticked(5) }
        assertEquals(listOf("西屯區"), rv.tickedShown())
        rv.row(5).performClick()
        waitUntil { !rv.ticked(5) }
    }

    /** Save sends the ticked districts, returns to the news (now theirs, no prompt), and they come back ticked. */
    @Test
    fun saveStoresTheDistrictsAndGoesBack() {
        val activity = launchToHome()
        activity.findViewById<View>(R.id.imgNews).performClick()
        activity.newsList()
        waitUntil { dialogWith(prompt) != null }
        confirm(prompt)
        val rv = activity.districts()
        rv.row(5).performClick()
        waitUntil { rv.ticked(5) }
        activity.findViewById<View>(R.id.btnSetting).performClick()
        waitUntil { dialogWith("設定成功，按下確認鍵返回") != null }
        assertEquals(activity.currentDestination(), R.id.districtNewsSettingFragment)
        assertEquals(listOf("西屯區"), SharePreference.fetchList<SharePreference.DistrictItem>("TAICHUNG_DISTRICTS")!!.filter { it.isChecked }.map { it.name })
        confirm("設定成功")
        // the news of the city and of 西屯區 only; the bell's reply is the last of the three
        waitUntil { activity.newsList().adapter!!.itemCount == 2 && activity.findViewById<ImageView>(R.id.btnReceiveMsg).shows(R.drawable.but_massage_on) }
        assertNull(dialogWith(prompt))
        activity.findViewById<View>(R.id.btnAreaMsg).performClick()
        assertEquals(listOf("西屯區"), activity.districts().tickedShown())
    }

    /** The server's districts override the ticks kept on the device. */
    @Test
    fun serverDistrictsOverrideTheStoredTicks() {
        val activity = launchToHome()
        SharePreference.storeString("TAICHUNG_DISTRICTS", """[{"name":"中區","isChecked":true},{"name":"東區","isChecked":false}]""")
        val rv = activity.openSettings()
        assertEquals(2, rv.adapter!!.itemCount)
        waitUntil { !rv.ticked(0) }
    }

    /** A stored list that does not parse gives way to the built-in districts. */
    @Test
    fun unreadableStoredListFallsBackToAllDistricts() {
        val activity = launchToHome()
        SharePreference.storeString("TAICHUNG_DISTRICTS", "not a list")
        assertEquals(29, activity.openSettings().adapter!!.itemCount)
    }
}
