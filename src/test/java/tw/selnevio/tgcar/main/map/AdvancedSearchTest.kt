/*
 * Robolectric tests for the advanced search screen, driven through MainActivity. Each test opens
 * the screen from home, by the tile or the drawer and optionally after setting a GPS fix, then
 * picks a search type, fills its fields and taps search. Results are checked in two places. The
 * first is the parameters of the first recorded queryMapWeek request, which sent() trims to what
 * the screen itself chose. The second is the point seqs the map shows once navigation lands on
 * mapFragment. When a field is missing, the tests check the latest toast, that no request went out
 * and that the screen stayed put.
 */
package tw.selnevio.tgcar.main.map

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import tw.selnevio.tgcar.AppTest
import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.currentDestination
import tw.selnevio.tgcar.data.local.SharePreference
import tw.selnevio.tgcar.launchToHome
import tw.selnevio.tgcar.main.MainActivity
import tw.selnevio.tgcar.main.other.back
import tw.selnevio.tgcar.main.other.pick
import tw.selnevio.tgcar.main.other.tap
import tw.selnevio.tgcar.main.other.text
import tw.selnevio.tgcar.util.custom.ToggleTextView
import tw.selnevio.tgcar.util.getCurDayData
import tw.selnevio.tgcar.waitUntil

/** Advanced search (進階搜尋), from the home tile or the drawer; the result shown on the map. */
@RunWith(RobolectricTestRunner::class)
class AdvancedSearchTest : AppTest() {
    /** From the app's start, the home tile 進階查詢 (or the drawer's button), with a GPS fix or none. */
    private fun openSearch(drawer: Boolean = false, fix: Pair<Double, Double>? = null): MainActivity {
        // The fix is set only after home is up and before the tap, so the search screen opens with
        // the location already in place.
        val activity = launchToHome()
        fix?.let { setFix(it.first, it.second) }
        activity.tap(if (drawer) R.id.btnGoInquire2 else R.id.imgInquire2)
        // Taps navigate asynchronously, so every later assertion waits on this to avoid reading
        // the home screen.
        waitUntil { activity.currentDestination() == R.id.advancedSearchFragment }
        return activity
    }

    /** The search sent from this screen (the map then sends its own), less what every request carries. */
    private fun sent() = requests("queryMapWeek").first().filter { it.value.isNotEmpty() && it.key !in setOf("uid", "CHKTOKEN", "Sou") }

    /** The search button, then the map it opens (the search screen leaves the back stack) with these points. */
    private fun MainActivity.searchOnMap(): MapFragment {
        tap(R.id.btnSearch)
        // shownMap() is only called after navigation has settled, so it returns the map fragment
        // rather than the search screen.
        waitUntil { currentDestination() == R.id.mapFragment }
        return shownMap()
    }

    /** Waits until the view model has taken that many replies of getCarByDept, and the list is bound to them. */
    private fun trucksArrived(replies: Int) {
        // Each reply leaves one entry under this log tag, so a count of 2 means a second
        // district's reply has arrived too. Idling the main looper then runs the pending adapter
        // binding, so the truck picker has entries to choose from.
        waitUntil { ShadowLog.getLogsForTag("stan-getCarByDept").size == replies }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun MainActivity.toggle(id: Int) = findViewById<ToggleTextView>(id)

    /**
     * INVISIBLE and GONE both count as not shown.
     */
    private fun MainActivity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun theSearchTypesSwitchTheFieldsAndStayOnWhenTappedAgain() {
        val activity = openSearch()
        assertEquals("進階搜尋", activity.text(R.id.txtAppBarTitle))
        val types = listOf(R.id.txtTypeKeyword, R.id.txtTypeAddress, R.id.txtTypeRoute, R.id.txtTypePointQuery)
        // Filtering keeps the order of types, so a one-element result proves that exactly that
        // toggle is on.
        fun checked() = types.filter { activity.toggle(it).isChecked() }
        fun backgrounds() = types.map { shadowOf(activity.toggle(it).background).createdFromResId }
        assertEquals(listOf(R.id.txtTypeKeyword), checked())
        assertEquals(listOf(true, false, false), listOf(R.id.keyLL, R.id.locationAddrLL, R.id.routeLL).map { activity.shown(it) })
        activity.tap(R.id.txtTypeAddress)
        // A second tap on the checked type must not clear it; the next assertion proves it stays
        // the only checked one.
        activity.tap(R.id.txtTypeAddress)
        assertEquals(listOf(R.id.txtTypeAddress), checked())
        val (on, off) = R.drawable.fragment_advanced_search_bg01 to R.drawable.fragment_advanced_search_bg02
        assertEquals(listOf(off, on, off, off), backgrounds())
        // The address type also shows the radius row, which the keyword and route types do not
        // check.
        assertEquals(listOf(false, true, true, false), listOf(R.id.keyLL, R.id.locationAddrLL, R.id.rangeLL, R.id.routeLL).map { activity.shown(it) })
        activity.tap(R.id.txtTypeRoute)
        assertEquals(listOf(R.id.txtTypeRoute), checked())
        assertEquals(listOf(false, false, true), listOf(R.id.keyLL, R.id.locationAddrLL, R.id.routeLL).map { activity.shown(it) })
        // a fixed point needs the district only
        activity.tap(R.id.txtTypePointQuery)
        assertEquals(listOf(off, off, off, on), backgrounds())
        // keyLL stays visible for its district picker while the keyword box inside it is hidden.
        assertEquals(listOf(true, false), listOf(R.id.keyLL, R.id.edtKeyWord).map { activity.shown(it) })
    }

    @Test
    fun aKeywordInADistrictIsSearchedOnTodayInTheDefaultTimesAndShownOnTheMap() {
        val activity = openSearch()
        // The pair's second value is the label shown in the day picker; its third is the value
        // sent as week.
        val today = getCurDayData()
        assertEquals(today.second, activity.text(R.id.ldtDay))
        // With no preferences stored, the window defaults to 05:00~23:00.
        assertEquals("05:00~23:00", activity.text(R.id.txtTime))
        activity.pick(R.id.ldtKeyCity, "北屯區")
        activity.findViewById<EditText>(R.id.edtKeyWord).setText("崇德")
        val map = activity.searchOnMap()
        // Type 1 is the keyword search, sent with the district as area and the keyword as addr.
        assertEquals(mapOf("qtype" to "1", "area" to "北屯區", "addr" to "崇德", "week" to today.third, "timeS" to "05:00", "timeE" to "23:00"), sent())
        assertEquals(listOf("2001"), map.pointSeqs())
        // the map searched again with the same criteria; back leads home, past the search
        assertEquals(mapOf("qtype" to "1", "area" to "北屯區", "addr" to "崇德"),
            requests("queryMapWeek").last().filterKeys { it in setOf("qtype", "area", "addr") })
        // Back returns straight home, because the search screen was popped when the map opened.
        activity.back()
        waitUntil { activity.currentDestination() == R.id.homeFragment }
    }

    @Test
    fun theWeekdayAndTheTimeWindowStartFromThePreferencesAndCanBeChanged() {
        val activity = launchToHome()
        // Preferences are stored after launch but before the tile tap, so the screen reads them
        // when it opens. The 300 radius is not checked here.
        SharePreference.storeString("PREFERENCE_DATA", """{"startTime":"06:00","endTime":"20:00","locationRange":"300"}""")
        activity.tap(R.id.imgInquire2)
        waitUntil { activity.currentDestination() == R.id.advancedSearchFragment }
        assertEquals("06:00~20:00", activity.text(R.id.txtTime))
        activity.pick(R.id.ldtDay, "星期三")
        assertEquals("星期三", activity.text(R.id.ldtDay))
        // Slider values are seconds from midnight: 7 × 3600 = 25200 gives 07:00, and 19.5 × 3600 =
        // 70200 gives 19:30.
        activity.findViewById<com.google.android.material.slider.RangeSlider>(R.id.rangeSliderTime).values = listOf(7 * 3600f, 19.5f * 3600)
        assertEquals("07:00~19:30", activity.text(R.id.txtTime))
        activity.tap(R.id.txtTypePointQuery)
        activity.pick(R.id.ldtKeyCity, "北屯區")
        val map = activity.searchOnMap()
        // A fixed-point search is still qtype 1, but it carries task_type 定點 and no addr. 星期三 goes
        // out as "3".
        assertEquals(mapOf("qtype" to "1", "area" to "北屯區", "task_type" to "定點", "week" to "3", "timeS" to "07:00", "timeE" to "19:30"), sent())
        // the fixed points of 北屯區: 崇德路口 at 14:00 and 北屯路市場 at 19:00
        assertEquals(listOf("2001", "2003"), map.pointSeqs().sorted())
    }

    @Test
    fun anAddressIsSearchedWithinTheChosenRadius() {
        val activity = openSearch()
        activity.tap(R.id.txtTypeAddress)
        // With no stored preference, the radius starts at 200.
        assertEquals("200", activity.text(R.id.txtRange))
        activity.pick(R.id.ldtDay, "星期四") // 昌平路 has no collection on Sundays
        activity.pick(R.id.ldtLocationCity, "北屯區")
        activity.findViewById<EditText>(R.id.edtLocationAddr).setText("崇德路")
        activity.findViewById<com.google.android.material.slider.Slider>(R.id.locationSliderDistance).value = 300f
        assertEquals("300", activity.text(R.id.txtRange))
        val map = activity.searchOnMap()
        assertEquals(mapOf("qtype" to "2", "area" to "北屯區", "addr" to "崇德路", "range" to "300"),
            sent().filterKeys { it in setOf("qtype", "area", "addr", "range", "x", "y") })
        assertEquals(listOf("2001", "2002"), map.pointSeqs().sorted())
    }

    @Test
    fun myLocationReplacesTheDistrictAndTheAddress() {
        // The pair is (latitude, longitude).
        val activity = openSearch(fix = 24.1620 to 120.6455)
        activity.tap(R.id.txtTypeAddress)
        activity.tap(R.id.ckbLocation)
        // Ticking my location disables the district and address inputs.
        assertFalse(activity.findViewById<View>(R.id.ldtLocationCity).isEnabled)
        assertFalse(activity.findViewById<View>(R.id.edtLocationAddr).isEnabled)
        val map = activity.searchOnMap()
        // x is the longitude and y the latitude. 24.1620 appears as "24.162" because the Double's
        // string form drops the trailing zero. area and addr are absent because they were blank.
        assertEquals(mapOf("qtype" to "2", "x" to "120.6455", "y" to "24.162", "range" to "200"),
            sent().filterKeys { it in setOf("qtype", "area", "addr", "range", "x", "y") })
        assertEquals(listOf("1001", "1003"), map.pointSeqs().sorted())
    }

    @Test
    fun aRouteIsATruckOfTheChosenDistrict() {
        val activity = openSearch()
        activity.tap(R.id.txtTypeRoute)
        activity.pick(R.id.ldtRouteCity, "北屯區")
        // Picking a district fires getCarByDept for it, passing the district name as dept.
        trucksArrived(1)
        assertEquals("北屯區", requests("getCarByDept").single()["dept"])
        activity.pick(R.id.ldtCarLicence, "KEA-2101 垃圾車")
        // The picker entry carries the vehicle type, but the field keeps only the plate.
        assertEquals("KEA-2101", activity.text(R.id.ldtCarLicence))
        // another district empties the truck, and its own trucks are offered
        activity.pick(R.id.ldtRouteCity, "西屯區")
        assertEquals("", activity.text(R.id.ldtCarLicence))
        activity.tap(R.id.btnSearch)
        // Searching with the truck field empty is refused with this toast before any request is
        // made.
        assertEquals("請選擇車輛", ShadowToast.getTextOfLatestToast())
        trucksArrived(2)
        activity.pick(R.id.ldtCarLicence, "KEA-1101 垃圾車")
        val map = activity.searchOnMap()
        // Type 3 is the route search, sent with the chosen district as area and the plate as car.
        assertEquals(mapOf("qtype" to "3", "area" to "西屯區", "car" to "KEA-1101"), sent().filterKeys { it in setOf("qtype", "area", "car") })
        // today's stops of that truck
        assertTrue(map.pointSeqs().containsAll(listOf("1001", "1003")))
        // Every shown seq starting with "100" shows the map holds only that truck's stops.
        assertTrue(map.pointSeqs().all { it.startsWith("100") })
    }

    @Test
    fun eachTypeAsksForItsMissingFieldsBeforeSearching() {
        val activity = openSearch()
        // The keyword type is checked first: with no district, the district is asked for before
        // the keyword.
        activity.tap(R.id.btnSearch)
        assertEquals("請選擇區域", ShadowToast.getTextOfLatestToast())
        activity.pick(R.id.ldtKeyCity, "北屯區")
        activity.tap(R.id.btnSearch)
        assertEquals("請輸入關鍵字", ShadowToast.getTextOfLatestToast())
        activity.tap(R.id.txtTypeAddress)
        // With the address type, a district alone still gets the address prompt.
        activity.pick(R.id.ldtLocationCity, "北屯區")
        activity.tap(R.id.btnSearch)
        assertEquals("請輸入地址", ShadowToast.getTextOfLatestToast())
        activity.tap(R.id.txtTypeRoute)
        activity.tap(R.id.btnSearch)
        assertEquals("請選擇區域", ShadowToast.getTextOfLatestToast())
        // Half a second gives any queued request time to be logged before the count of zero is
        // checked.
        advance(500)
        assertEquals(0, requests("queryMapWeek").size)
        assertEquals(R.id.advancedSearchFragment, activity.currentDestination())
    }

    @Test
    fun aSearchThatMatchesNothingSaysSoAndStays() {
        val activity = openSearch()
        activity.pick(R.id.ldtKeyCity, "北屯區")
        activity.findViewById<EditText>(R.id.edtKeyWord).setText("不存在的路")
        activity.tap(R.id.btnSearch)
        // The no-data dialog appears and navigation does not happen.
        waitForDialog("查無資料")
        assertEquals(R.id.advancedSearchFragment, activity.currentDestination())
    }

    @Test
    fun theDrawersButtonOpensItAndCancelGoesBack() {
        val activity = openSearch(drawer = true)
        activity.tap(R.id.btnCancel)
        waitUntil { activity.currentDestination() == R.id.homeFragment }
    }
}
