/*
 * Exercises the national-holiday timetable from its home tile. A district is picked in a list
 * dialog. From there one button opens the district's PDF through a browser intent and the other
 * opens a map of its holiday collection points. The map tests wait for the two CustomMarker
 * overlays of 潭子區. They then tap a marker, hand a pick from CleanPointListActivity back as an
 * activity result, or press the locate button with and without a GPS fix. The main looper is idled
 * for three seconds of fake time so delayed map moves have run before centres are compared.
 */
package tw.selnevio.tgcar.main.holidaySchedule

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.MapView
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import tw.selnevio.tgcar.AppTest
import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.currentDestination
import tw.selnevio.tgcar.data.local.SharePreference
import tw.selnevio.tgcar.launchActivity
import tw.selnevio.tgcar.launchToHome
import tw.selnevio.tgcar.main.CleanPointListActivity
import tw.selnevio.tgcar.main.MainActivity
import tw.selnevio.tgcar.main.map.setFix
import tw.selnevio.tgcar.util.custom.CustomMarker
import tw.selnevio.tgcar.util.custom.MarkerData
import tw.selnevio.tgcar.waitUntil
import java.time.Duration

/** 國定假日班表 from the home tile, against the stand-in; 潭子區 has points on every holiday of its seed. */
@RunWith(RobolectricTestRunner::class)
class HolidayScheduleTest : AppTest() {
    /**
     * The notice may show any one of these three texts; the test does not fix which.
     */
    private val notices = listOf("春節期間除夕至初三停止收運，初四起恢復。", "端午節當日停止收運，隔日恢復。", "中秋節當日停止收運，隔日恢復。")

    private fun openHoliday(): MainActivity = launchToHome().apply {
        findViewById<View>(R.id.imgHoliday).performClick()
        waitUntil { currentDestination() == R.id.holidayScheduleFragment }
    }

    /** Opens the district field's list and taps the row with that name. */
    private fun MainActivity.pickDistrict(name: String) {
        findViewById<TextView>(R.id.txtDistrict).performClick()
        val rv = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv)
        // The row index comes from SharePreference.taichungDistrict, so the dialog's list must be
        // in that same order.
        val position = SharePreference.taichungDistrict.indexOf(name)
        rv.scrollToPosition(position)
        // Scrolling and then idling the looper lets the row at that index get a view holder before
        // it is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        assertEquals(name, findViewById<TextView>(R.id.txtDistrict).text.toString())
    }

    private fun MainActivity.openMap(): MapView {
        pickDistrict("潭子區")
        findViewById<View>(R.id.btnSearch).performClick()
        waitUntil { currentDestination() == R.id.holidayScheduleMapFragment }
        val map = findViewById<MapView>(R.id.map)
        // 潭子區 has exactly two holiday points, so the wait ends once both markers are on the map.
        waitUntil { map.overlays.filterIsInstance<CustomMarker>().size == 2 }
        return map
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
        // The intent is caught inside the wait because nextStartedActivity removes it from the
        // queue, so a second read would give null.
        waitUntil { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        assertEquals(Intent.ACTION_VIEW, started!!.action)
        // For 潭子區 the file is 19.pdf; the folder before it may be any word characters.
        assertTrue(started!!.dataString!!, Regex("https://www\\.epb\\.taichung\\.gov\\.tw/festival/\\w+/19\\.pdf").matches(started!!.dataString!!))
    }

    @Test
    fun withoutADistrictNeitherButtonLeaves() {
        val activity = openHoliday()
        activity.findViewById<View>(R.id.btnSearch).performClick()
        assertEquals("請先選擇行政區", ShadowToast.getTextOfLatestToast())
        // The toast is reset between the two taps so the second assertion cannot pass on the first
        // toast.
        ShadowToast.reset()
        activity.findViewById<View>(R.id.btnDownloadSchedule).performClick()
        assertEquals("請先選擇行政區", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.holidayScheduleFragment, activity.currentDestination())
        // Without a district, neither button navigates or starts an activity.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aDistrictsHolidayPointsAreOnTheMapAndATapShowsOne() {
        val map = openHoliday().openMap()
        val markers = map.overlays.filterIsInstance<CustomMarker>()
        // Each marker carries a FestivalAreaPoint whose data holds its area and caption.
        val points = markers.map { (it.markerData as MarkerData.FestivalAreaPoint).getFestivalAreaData }
        assertEquals(listOf("潭子區", "潭子區"), points.map { it.area })
        assertEquals(listOf("中山路口", "中山路"), points.map { it.caption })

        // Tapping the second marker opens its info window with that point's caption and time.
        markers[1].performClick(map)
        assertTrue(markers[1].isInfoWindowShown)
        assertEquals("中山路", map.findViewById<TextView>(R.id.tvCaption).text.toString())
        assertEquals("20:00~20:10", map.findViewById<TextView>(R.id.tvTime).text.toString())
    }

    @Test
    fun theListOfPointsJumpsToThePickedOne() {
        val activity = openHoliday()
        val map = activity.openMap()
        activity.findViewById<View>(R.id.btnList).performClick()
        // The list is launched for a result; the test starts that activity itself from the
        // captured intent and later hands its result back to the map's activity.
        val request = shadowOf(activity).nextStartedActivityForResult
        val list = launchActivity(CleanPointListActivity::class.java, request.intent).get()
        val rows = list.findViewById<RecyclerView>(R.id.rvFavorite)
        waitUntil { rows.childCount == 2 }
        assertEquals("中山路", rows.getChildAt(1).findViewById<TextView>(R.id.txtPointName).text.toString())
        // holiday rows have no star and no plate
        assertEquals(View.GONE, rows.getChildAt(1).findViewById<View>(R.id.btnFavorite).visibility)
        assertEquals(View.GONE, rows.getChildAt(1).findViewById<View>(R.id.txtLicence).visibility)
        rows.getChildAt(1).performClick()
        // Picking a row finishes the list with its result set.
        assertTrue(list.isFinishing)
        shadowOf(activity).receiveResult(request.intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        // After the result is delivered, the map centres on the picked point, checked to within
        // 1e-4 degrees.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(24.2112, map.mapCenter.latitude, 1e-4)
        assertEquals(120.7065, map.mapCenter.longitude, 1e-4)
    }

    @Test
    fun theMapComesBackToWhereIAm() {
        val activity = openHoliday()
        val map = activity.openMap()
        // GPS is enabled and a fix set before locate is pressed.
        shadowOf(activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        setFix(24.1438, 120.6806)
        activity.findViewById<View>(R.id.btnNowLocation).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(24.1438, map.mapCenter.latitude, 1e-4)
        assertEquals(120.6806, map.mapCenter.longitude, 1e-4)
    }

    @Test
    fun withoutAFixTheMapStaysAndSaysSo() {
        val activity = openHoliday()
        val map = activity.openMap()
        // Idling first lets any initial move finish, so the recorded centre is final.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val center = map.mapCenter
        activity.findViewById<View>(R.id.btnNowLocation).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // No fix is ever set here, so locating fails with a toast and the centre does not move.
        assertEquals("GPS定位失敗", ShadowToast.getTextOfLatestToast())
        assertEquals(center, map.mapCenter)
    }
}
