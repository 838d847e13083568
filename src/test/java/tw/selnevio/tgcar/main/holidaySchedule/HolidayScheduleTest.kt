package tw.selnevio.tgcar.main.holidaySchedule

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.currentDestination
import tw.selnevio.tgcar.data.local.SharePreference
import tw.selnevio.tgcar.launchToHome
import tw.selnevio.tgcar.main.MainActivity
import tw.selnevio.tgcar.waitUntil

/** 國定假日班表 from the home tile, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class HolidayScheduleTest {
    private val notices = listOf("春節期間除夕至初三停止收運，初四起恢復。", "端午節當日停止收運，隔日恢復。", "中秋節當日停止收運，隔日恢復。")

    private fun openHoliday(): MainActivity = launchToHome().apply {
        findViewById<View>(R.id.imgHoliday).performClick()
        waitUntil { currentDestination() == R.id.holidayScheduleFragment }
    }

    /** Opens the district field's list and taps the row with that name. */
    private fun MainActivity.pickDistrict(name: String) {
        findViewById<TextView>(R.id.txtDistrict).performClick()
        val rv = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv)
        val position = SharePreference.taichungDistrict.indexOf(name)
        rv.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        assertEquals(name, findViewById<TextView>(R.id.txtDistrict).text.toString())
    }

    @Test
    fun theHolidayNoticeIsShown() {
        val activity = openHoliday()
        assertEquals("國定假日班表", activity.findViewById<TextView>(R.id.txtAppBarTitle).text.toString())
        val msg = activity.findViewById<TextView>(R.id.txtFestivalMsg)
        waitUntil { msg.text.isNotEmpty() }
        assertTrue(msg.text.toString() in notices)
    }

    @Test
    fun aDistrictsTimetableOpensInTheBrowser() {
        val activity = openHoliday()
        activity.pickDistrict("潭子區")
        activity.findViewById<View>(R.id.btnDownloadSchedule).performClick()
        var started: Intent? = null
        waitUntil { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        assertEquals(Intent.ACTION_VIEW, started!!.action)
        assertTrue(started!!.dataString!!, Regex("https://www\\.epb\\.taichung\\.gov\\.tw/festival/\\w+/19\\.pdf").matches(started!!.dataString!!))
    }

    @Test
    fun withoutADistrictNeitherButtonLeaves() {
        val activity = openHoliday()
        activity.findViewById<View>(R.id.btnSearch).performClick()
        assertEquals("請先選擇行政區", ShadowToast.getTextOfLatestToast())
        ShadowToast.reset()
        activity.findViewById<View>(R.id.btnDownloadSchedule).performClick()
        assertEquals("請先選擇行政區", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.holidayScheduleFragment, activity.currentDestination())
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
