/*
 * Robolectric tests for DynamicFragment, the live route screen for one truck. The screen is
 * reached from a point's card, from a route stop's card or from a tracked truck in the favourites.
 * shownDynamic waits for navigation and for a filled stop list. On opening, on each refresh and on
 * a tab switch, the screen sends getMapCarsByCar, carQueryMap and routeClearNew for the selected
 * plate. The tests check those requests' last parameters, then the stop rows, the map's markers
 * and the bottom sheet. The row helpers force a tall layout so every view holder exists. actionsOf
 * expands the sheet and opens a stop's CustomDynamicBottomSheet, which is needed by the favourite,
 * navigation and information tests.
 */
package tw.selnevio.tgcar.main.map

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.util.GeoPoint
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import tw.selnevio.tgcar.AppTest
import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.installGoogleMaps
import tw.selnevio.tgcar.StandIn
import tw.selnevio.tgcar.confirm
import tw.selnevio.tgcar.currentDestination
import tw.selnevio.tgcar.launchToHome
import tw.selnevio.tgcar.main.favorite.openTrackedTrucks
import tw.selnevio.tgcar.main.favorite.row
import tw.selnevio.tgcar.main.MainActivity
import tw.selnevio.tgcar.util.custom.CustomMarker
import tw.selnevio.tgcar.util.custom.MarkerData
import tw.selnevio.tgcar.waitUntil

/** The dynamic route screen (動態查詢), opened from a map card, a map route and a tracked vehicle. */
@RunWith(RobolectricTestRunner::class)
class DynamicTest : AppTest() {
    /** The stand-in's time: its day at h:m in Taichung (the stops' states follow it). */
    private fun at(h: Int, m: Int) {
        StandIn.server.clock = StandIn.at(h, m)
    }

    /**
     * Runs after every test, setting the clock back to 18:35, the time the tests that never call
     * at() expect.
     */
    @After
    fun standInTime() = at(18, 35)

    private fun MainActivity.shownDynamic(): DynamicFragment {
        // The fragment fills its list asynchronously after navigation, so this waits for rows
        // before handing it to a test.
        waitUntil { currentDestination() == R.id.dynamicFragment }
        val dynamic = navHostChild() as DynamicFragment
        // Without this wait, tests that index into rows() would see an empty list.
        waitUntil { dynamic.rowCount() > 0 }
        return dynamic
    }

    /** From the map, the card of point 1004 (西屯區; garbage truck KEA-1101, recycling truck KEB-1102), or of another point round a fix. */
    private fun fromCard(fix: Pair<Double, Double>? = null, seq: String = "1004"): Pair<MainActivity, DynamicFragment> {
        val (activity, map) = openMap(fix)
        map.point(seq).performClick(map.binding.map)
        map.card().findViewById<View>(R.id.btnDynamicQuery).performClick()
        return activity to activity.shownDynamic()
    }

    /**
     * This is 0 until an adapter is attached, so polling it before then cannot fail on null.
     */
    private fun DynamicFragment.rowCount() = binding.dynamicBottom.rvDynamic.adapter?.itemCount ?: 0

    /** The rows of the stop list, laid out tall enough for every row (the screen shows a few). */
    private fun DynamicFragment.rows(): List<View> {
        // The short advance lets a pending list update post before the layout below.
        advance(50)
        val rv = binding.dynamicBottom.rvDynamic
        // The list is measured and laid out at 20000 px tall so every row gets a bound view
        // holder. A row left off-screen would make findViewHolderForAdapterPosition return null
        // and the !! throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 20000)
        return (0 until rowCount()).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /**
     * first throws if no row has that title, which fails the test at the lookup.
     */
    private fun DynamicFragment.rowOf(title: String) = rows().first { it.text(R.id.txtRouteTitle) == title }

    /**
     * Only CustomMarker overlays are kept, and among them only those whose markerData is the
     * reified subtype.
     */
    private inline fun <reified T : MarkerData> DynamicFragment.markers() =
        binding.map.overlays.filterIsInstance<CustomMarker>().filter { it.markerData is T }

    /**
     * createdFromResId yields the drawable resource, so icons are compared by resource id.
     */
    private fun View.res(id: Int) = shadowOf(findViewById<ImageView>(id).drawable).createdFromResId

    /** The user drags the sheet up by its header and lets go; it snaps to expanded. */
    private fun DynamicFragment.expandSheet() {
        val sheet = binding.llBottomSheet
        // The drag starts 5 px below the sheet's top edge, on its header.
        var y = sheet.top + 5f
        fun touch(action: Int) = binding.root.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, sheet.width / 2f, y, 0))
        touch(MotionEvent.ACTION_DOWN)
        // The pointer moves up 10 px every 10 ms until y is 10 or less. From a top at 800 it
        // starts at 805 and ends at 5 after 80 moves, slow enough to count as a drag rather than a
        // fling.
        while (y > 10f) { y -= 10f; advance(10); touch(MotionEvent.ACTION_MOVE) }
        touch(MotionEvent.ACTION_UP)
        waitUntil { bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED }
    }

    /** An expanded sheet: a tap on a stop opens its actions. */
    private fun DynamicFragment.actionsOf(title: String): View {
        // The stop's action sheet is only opened here with the sheet expanded.
        expandSheet()
        rowOf(title).performClick()
        // The action sheet is a fragment whose view is created after the tap, so it is polled for
        // by tag.
        waitUntil { parentFragmentManager.findFragmentByTag("CustomDynamicBottomSheet")?.view != null }
        return parentFragmentManager.findFragmentByTag("CustomDynamicBottomSheet")!!.requireView().also {
            // Matching txtName ties the open sheet to the stop that was tapped.
            assertEquals(title, it.text(R.id.txtName))
        }
    }

    @Test
    fun aCardsPointFollowsItsTruckAlongTodaysRoute() {
        at(18, 35)
        val (_, dynamic) = fromCard()
        // The card's point 1004 leads to its garbage truck KEA-1101 in 西屯區.
        assertEquals(mapOf("area" to "西屯區", "car_lic" to "KEA-1101"), requests("getMapCarsByCar").last().filterKeys { it == "area" || it == "car_lic" })
        // carQueryMap is sent with time "0" for the card's truck.
        assertEquals(mapOf("time" to "0", "car_licence" to "KEA-1101"), requests("carQueryMap").last().filterKeys { it == "time" || it == "car_licence" })
        assertEquals("KEA-1101", requests("routeClearNew").last()["CAR_LIC"])
        assertEquals("KEA-1101", dynamic.binding.dynamicBottom.txtCarLicence.text.toString())
        // The map is ready when it has one car marker and one route-point marker per row.
        waitUntil { dynamic.markers<MarkerData.Car>().size == 1 && dynamic.markers<MarkerData.CarRoutePoint>().size == dynamic.rowCount() }
        // Displayed stop number 1 is point 1001, the first stop in route order.
        assertEquals("1001", dynamic.markers<MarkerData.CarRoutePoint>().map { it.markerData as MarkerData.CarRoutePoint }.single { it.displaySeq == "1" }.carRoutePointData.seq)
        // stops in route order, numbered; 1001 cleared this morning, 1003 being cleared now
        val first = dynamic.rows()[0]
        assertEquals(listOf("1", "市政路口", "已清運"), listOf(first.text(R.id.txtNumber), first.text(R.id.txtRouteTitle), first.text(R.id.txtTime)))
        // The first row hides its upper line and the last row hides its lower one, so the
        // connector runs only between stops.
        assertEquals(View.INVISIBLE, first.findViewById<View>(R.id.line01).visibility)
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.imgCircle).visibility)
        // The gray circle marks a stop already cleared.
        assertEquals(R.drawable.bg_gray_radius, first.res(R.id.imgCircle))
        val now = dynamic.rowOf("惠中路公園")
        assertEquals("清運中", now.text(R.id.txtTime))
        assertEquals(View.VISIBLE, now.findViewById<View>(R.id.imgCar).visibility)
        // The stop being cleared shows the garbage truck icon on its row.
        assertEquals(R.drawable.g07_resized, now.res(R.id.imgCar))
        assertEquals(View.INVISIBLE, dynamic.rows().last().findViewById<View>(R.id.line02).visibility)
    }

    @Test
    fun aRoutesStopSwitchesBetweenTheGarbageAndTheRecyclingTruck() {
        at(18, 35)
        val (activity, map) = openMap(fix = 24.1620 to 120.6455)
        // Two car markers around this fix: the garbage and the recycling truck.
        waitUntil { map.markers<MarkerData.Car>().size == 2 }
        map.car("KEA-1101").performClick(map.binding.map)
        // btnEvening on the truck's panel draws its route, whose stop markers the next lines wait
        // for.
        map.binding.bottomContainer.findViewById<View>(R.id.btnEvening).performClick()
        waitUntil { map.markers<MarkerData.CarRoutePoint>().isNotEmpty() }
        map.markers<MarkerData.CarRoutePoint>().first().performClick(map.binding.map)
        map.card().findViewById<View>(R.id.btnDynamicQuery).performClick()
        val dynamic = activity.shownDynamic()
        val tabs = dynamic.binding.dynamicBottom.tabLayoutDynamic
        fun tabAlpha() = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<View>(R.id.imgCar).alpha }
        // The selected tab's truck icon is fully opaque and the other is at half alpha.
        assertEquals(listOf(1f, 0.5f), tabAlpha())
        tabs.getTabAt(1)!!.view.performClick()
        // the three requests go out on their own coroutines, so they are logged in any order
        waitUntil { requests("routeClearNew").last()["CAR_LIC"] == "KEB-1102" && requests("getMapCarsByCar").last()["car_lic"] == "KEB-1102" &&
            requests("carQueryMap").last()["car_licence"] == "KEB-1102" }
        assertEquals("KEB-1102", dynamic.binding.dynamicBottom.txtCarLicence.text.toString())
        assertEquals(listOf(0.5f, 1f), tabAlpha())
        // After the switch the map holds a car marker for the recycling truck alone.
        waitUntil { dynamic.markers<MarkerData.Car>().map { (it.markerData as MarkerData.Car).carData.carId } == listOf("KEB-1102") }
        // the stop being cleared now shows the recycling truck
        waitUntil { dynamic.rowOf("惠中路公園").res(R.id.imgCar) == R.drawable.recycle07 }
        tabs.getTabAt(0)!!.view.performClick()
        // Switching back restores the garbage truck's marker and plate.
        waitUntil { dynamic.markers<MarkerData.Car>().map { (it.markerData as MarkerData.Car).carData.carId } == listOf("KEA-1101") }
        assertEquals("KEA-1101", dynamic.binding.dynamicBottom.txtCarLicence.text.toString())
    }

    @Test
    fun aPointWithoutARecyclingTruckHasOneTab() {
        // Around this fix lies point 3002, served only by the garbage truck KEA-3101.
        val (activity, map) = openMap(fix = 24.2112 to 120.7065)
        map.point("3002").performClick(map.binding.map)
        map.card().findViewById<View>(R.id.btnDynamicQuery).performClick()
        val dynamic = activity.shownDynamic()
        assertEquals(1, dynamic.binding.dynamicBottom.tabLayoutDynamic.tabCount)
        assertEquals("KEA-3101", dynamic.binding.dynamicBottom.txtCarLicence.text.toString())
    }

    @Test
    fun aTrackedRecyclingTruckOpensOnItsTab() { // 我的最愛's tracked vehicles, a tap on the row
        val activity = launchToHome()
        // The tracked list is opened with KEB-1102 as its vehicle, and row 0 is tapped.
        activity.openTrackedTrucks("KEB-1102")
        activity.row(0).performClick()
        val dynamic = activity.shownDynamic()
        // A recycling plate opens with tab 1 selected rather than the default tab 0.
        assertEquals(1, dynamic.binding.dynamicBottom.tabLayoutDynamic.selectedTabPosition)
        assertEquals("KEB-1102", dynamic.binding.dynamicBottom.txtCarLicence.text.toString())
        assertEquals(mapOf("area" to "西屯區", "car_lic" to "KEB-1102"), requests("getMapCarsByCar").last().filterKeys { it == "area" || it == "car_lic" })
    }

    @Test
    fun theListRefreshesEvery15sWithACountdownAndAtOnceOnATap() {
        val (_, dynamic) = fromCard()
        val button = dynamic.binding.dynamicBottom.btnRefresh
        // The button reads 倒數時間更新N秒, and this parses N.
        fun shown() = button.text.toString().removePrefix("倒數時間更新").removeSuffix("秒").toInt()
        advance(1000)
        val left = shown()
        advance(1000)
        // The countdown drops by one each second.
        assertEquals(left - 1, shown())
        val before = listOf("getMapCarsByCar", "carQueryMap", "routeClearNew").map { requests(it).size }
        // Advancing the remaining seconds takes the countdown to zero. For example, 14 at one
        // second and 13 at two means 13 s more. Each of the three requests then fires once.
        advance((left - 1) * 1000L)
        waitUntil { listOf("getMapCarsByCar", "carQueryMap", "routeClearNew").map { requests(it).size } == before.map { it + 1 } }
        button.performClick()
        // A tap resets the countdown to 15 and refreshes at once, adding a second round of the
        // three requests.
        assertEquals("倒數時間更新15秒", button.text.toString())
        waitUntil { listOf("getMapCarsByCar", "carQueryMap", "routeClearNew").map { requests(it).size } == before.map { it + 2 } }
    }

    @Test
    fun aTabSwitchAfterAnAutoRefreshZoomsToTheOtherTrucksRoute() {
        val (_, dynamic) = fromCard()
        val before = requests("routeClearNew").size
        // Sixteen seconds pass the first 15 s refresh.
        advance(16_000)
        waitUntil { requests("routeClearNew").size > before }
        advance(1000)
        // The map is moved away from the route, so the following wait can only pass if the tab
        // switch zooms back.
        dynamic.binding.map.controller.setCenter(GeoPoint(24.3, 120.8))
        dynamic.binding.dynamicBottom.tabLayoutDynamic.getTabAt(1)!!.view.performClick()
        // The point checked is stop 1003, 惠中路公園, on the other truck's route.
        waitUntil { dynamic.binding.map.boundingBox.contains(GeoPoint(24.1610, 120.6440)) }
    }

    @Test
    fun aTapOnAStopFocusesItsMarkerAboveTheSheet() {
        val (_, dynamic) = fromCard()
        waitUntil { dynamic.markers<MarkerData.CarRoutePoint>().size == dynamic.rowCount() }
        // The sheet opens half expanded.
        assertEquals(BottomSheetBehavior.STATE_HALF_EXPANDED, dynamic.bottomSheetBehavior.state)
        dynamic.rowOf("惠中路公園").performClick()
        // The focused stop's marker is added last, so it sits on top of the overlays.
        val focused = dynamic.binding.map.overlays.last() as CustomMarker
        assertEquals("1003", (focused.markerData as MarkerData.CarRoutePoint).carRoutePointData.seq)
        // One second lets the centring animation finish.
        advance(1000)
        val centre = dynamic.binding.map.mapCenter
        assertEquals(120.6440, centre.longitude, 1e-4)
        // The centre sits 20% of the visible latitude span below the stop, so the stop shows above
        // the half-expanded sheet.
        assertEquals(24.1610 - dynamic.binding.map.boundingBox.latitudeSpan * 0.2, centre.latitude, 1e-4)
    }

    @Test
    fun aStopIsAddedToFavouritesFromItsActionsAndShowsTheHeart() {
        val (_, dynamic) = fromCard()
        // No heart appears before the stop is a favourite.
        assertEquals(View.GONE, dynamic.rowOf("惠中路公園").findViewById<View>(R.id.imgFav).visibility)
        dynamic.actionsOf("惠中路公園").findViewById<View>(R.id.btnFavorite).performClick()
        waitUntil { requests("setFavorites").isNotEmpty() }
        // ADSTR is the stop's address followed by 晚上.
        assertEquals(mapOf("CMD" to "CHG", "Seq" to "1003", "ADSTR" to "西屯區惠中路一段88號 晚上"),
            requests("setFavorites").single().filterKeys { it in setOf("CMD", "Seq", "ADSTR") })
        // Tapping favourite dismisses the action sheet.
        assertEquals(null, dynamic.parentFragmentManager.findFragmentByTag("CustomDynamicBottomSheet"))
        // The heart appears only after the list is fetched again, here by a manual refresh.
        dynamic.binding.dynamicBottom.btnRefresh.performClick()
        waitUntil { dynamic.rowOf("惠中路公園").findViewById<View>(R.id.imgFav).visibility == View.VISIBLE }
    }

    @Test
    fun navigatingToAStopAsksFirstThenOpensGoogleMapsThere() {
        val (activity, dynamic) = fromCard()
        // The maps app is installed before the tap, so the navigation intent has a target.
        installGoogleMaps()
        dynamic.actionsOf("惠中路公園").findViewById<View>(R.id.btnNavigation).performClick()
        waitForDialog("這個動作將會跳出目前APP，請問是否繼續？").confirm()
        val intent = shadowOf(activity).nextStartedActivity
        // The intent's data carries the stop's latitude,longitude with its name as q.
        assertEquals("24.1610,120.6440?q=惠中路公園", intent.data!!.schemeSpecificPart)
        assertEquals("com.google.android.apps.maps", intent.`package`)
    }

    @Test
    fun aStopsInformationIsShownOnTheMapAroundIt() {
        val (activity, dynamic) = fromCard()
        dynamic.actionsOf("惠中路公園").findViewById<View>(R.id.btnPointInfo).performClick()
        waitUntil { activity.currentDestination() == R.id.mapFragment }
        val map = activity.shownMap()
        // The map's own query is awaited until it uses the stop's longitude. "120.644" has its
        // trailing zero dropped.
        waitUntil { requests("queryMapWeek").last()["x"] == "120.644" }
        // The map searches by location, type 2, within 200 around the stop.
        assertEquals(mapOf("qtype" to "2", "x" to "120.644", "y" to "24.161", "range" to "200"), requests("queryMapWeek").last().filterKeys { it in setOf("qtype", "x", "y", "range") })
        // The point card pager is visible and, below, shows the stop.
        assertEquals(View.VISIBLE, map.binding.carRoutePointViewPager.visibility)
        assertEquals("惠中路公園", map.card().text(R.id.tvPointName))
    }

    @Test
    fun aStopsInformationShowsItsCardWhereTheMapListedItBefore() {
        val (activity, dynamic) = fromCard(24.1620 to 120.6455, "1001") // 1001, then 1003
        // The map around this fix had already listed 1003, so its card is the one shown.
        dynamic.actionsOf("惠中路公園").findViewById<View>(R.id.btnPointInfo).performClick()
        waitUntil { activity.currentDestination() == R.id.mapFragment }
        val shown = activity.shownMap()
        waitUntil { requests("queryMapWeek").last()["x"] == "120.644" }
        assertEquals("惠中路公園", shown.card().text(R.id.tvPointName))
    }

    @Test
    fun aStopWithoutCoordinatesHasNoInformationToShow() {
        val (activity, dynamic) = fromCard(24.0990 to 120.6780, "4001") // 大里區: KEA-4101's 4001, then 4002 with no x and y
        dynamic.actionsOf("大里橋下").findViewById<View>(R.id.btnPointInfo).performClick()
        // Half a second lets the toast post. The screen stays, since a stop with no coordinates
        // has no map location.
        advance(500)
        assertEquals("無位置資訊可查詢", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.dynamicFragment, activity.currentDestination())
    }
}
