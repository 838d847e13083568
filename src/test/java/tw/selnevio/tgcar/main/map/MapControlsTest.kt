/*
 * Tests the map screen's own controls, run under Robolectric: the range dialog, a long press on
 * the map, the location button, the other and favourite buttons, and a search or favourite passed
 * in through navigation. Each test opens the map with `openMap`, acts on views, then checks the
 * form fields the app logged for its requests. `requests` returns those fields and `sent` cuts
 * them down to what the action decided. The extensions below reach into the fragment's binding and
 * overlays to find markers and dialogs.
 */
package tw.selnevio.tgcar.main.map

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.MapEventsOverlay
import org.osmdroid.views.overlay.Marker
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import tw.selnevio.tgcar.AppTest
import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.confirm
import tw.selnevio.tgcar.currentDestination
import tw.selnevio.tgcar.data.remote.ResourceState
import tw.selnevio.tgcar.main.map.AdvancedSearchFragment.SearchDialogData
import tw.selnevio.tgcar.main.map.AdvancedSearchFragment.SearchType
import tw.selnevio.tgcar.services.ServiceLocator
import tw.selnevio.tgcar.util.custom.CustomMarker
import tw.selnevio.tgcar.util.custom.CustomRangeDialogFragment
import tw.selnevio.tgcar.util.custom.MarkerData
import tw.selnevio.tgcar.util.getCurDayData
import tw.selnevio.tgcar.waitUntil

/** The map's own controls and the ways it is opened. */
@RunWith(RobolectricTestRunner::class)
class MapControlsTest : AppTest() {
    /** What the app sent, less the empty fields and what every request carries (uid, token, source). */
    private fun Map<String, String>.sent() = filter { it.value.isNotEmpty() && it.key !in setOf("uid", "CHKTOKEN", "Sou") }

    /**
     * The only osmdroid Marker that is not a CustomMarker is the person's own position; `single`
     * throws if there are none or several, so each call also checks there is exactly one.
     */
    private fun MapFragment.person() = binding.map.overlays.filterIsInstance<Marker>().single { it !is CustomMarker }.position

    private fun MapFragment.rangeDialog(): View {
        // The dialog may not be findable by its tag right after the click that opens it, so this
        // polls first; `requireView` would throw if its view were not made yet.
        waitUntil { parentFragmentManager.findFragmentByTag("CustomRangeDialog") != null }
        return (parentFragmentManager.findFragmentByTag("CustomRangeDialog") as CustomRangeDialogFragment).requireView()
    }

    /** A long press on the map at that place, through the map's events overlay. */
    private fun MapFragment.longPress(at: GeoPoint) {
        // Converts the place to pixels for the map's current centre and zoom, so the press lands
        // on that place; passing null lets it allocate the Point.
        val p = binding.map.projection.toPixels(at, null)
        val event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, p.x.toFloat(), p.y.toFloat(), 0)
        // Calls `onLongPress` on the single events overlay directly instead of dispatching
        // touches, so no long-press timeout has to pass.
        binding.map.overlays.filterIsInstance<MapEventsOverlay>().single().onLongPress(event, binding.map)
    }

    @Test
    fun theRangeAndTypeFromTheRangeDialogQueryAroundMe() {
        val (_, map) = openMap()
        map.binding.txtRange.performClick()
        val dialog = map.rangeDialog()
        dialog.findViewById<View>(R.id.tv_fixed).performClick()
        dialog.findViewById<View>(R.id.btn100).performClick()
        // The first queryMapWeek is the one made when the map opened, so a size of two means the
        // dialog's query has been sent.
        waitUntil { requests("queryMapWeek").size == 2 }
        assertEquals(mapOf("qtype" to "2", "x" to "120.64924128347103", "y" to "24.15970792798158", "range" to "100", "task_type" to "定點"),
            requests("queryMapWeek").last().sent())
        assertEquals("100", map.binding.txtRange.text.toString())
        // the one point near is along the street, so there is no fixed point within 100 m
        waitForDialog("查無資料")
    }

    @Test
    fun aLongPressSearchesAroundThePressedPlaceWithATypedRange() {
        val (_, map) = openMap()
        map.longPress(GeoPoint(24.1820, 120.6870))
        val dialog = map.rangeDialog()
        dialog.findViewById<EditText>(R.id.edtRange).setText("30")
        dialog.findViewById<View>(R.id.btnSearch).performClick()
        // 30 is below the range in the toast, so no query goes out and the dialog stays open to
        // take 150.
        assertEquals("請輸入範圍 50~999 之間的數字", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<EditText>(R.id.edtRange).setText("150")
        dialog.findViewById<View>(R.id.btnSearch).performClick()
        waitUntil { map.pointSeqs() == listOf("2001") }
        val query = requests("queryMapWeek").last().sent()
        assertEquals(listOf("2", "150", "全部"), listOf(query["qtype"], query["range"], query["task_type"]))
        // The query's y and the person marker both follow the pressed latitude, to within 1e-3.
        assertEquals(24.1820, query.getValue("y").toDouble(), 1e-3)
        assertEquals(24.1820, map.person().latitude, 1e-3)
        // The trucks shown are those of the district around the pressed place, not the opening
        // district's.
        waitUntil { map.markers<MarkerData.Car>().map { (it.markerData as MarkerData.Car).carData.carId }.sorted() == listOf("KEA-2101", "KEB-2102") }
    }

    @Test
    fun theTruckOfAPointInAnotherDistrictIsOffDuty() {
        val (_, map) = openMap()
        map.point("1004").performClick(map.binding.map)
        map.card().findViewById<View>(R.id.btnFavorite).performClick()
        // The confirm dialog is awaited only after setFavorites has been sent, and it is then
        // dismissed so that the following clicks reach the map.
        waitUntil { requests("setFavorites").isNotEmpty() }
        waitForDialog("\u52a0\u5165\u6210\u529f\n\u9810\u8a2d\u5230\u9ede\u524d3\u5206\u9418\u63d0\u9192!").confirm()
        // a search round a place in 潭子區 brings that district's trucks
        map.longPress(GeoPoint(24.2112, 120.7065))
        map.rangeDialog().findViewById<View>(R.id.btn200).performClick()
        waitUntil { map.markers<MarkerData.Car>().map { (it.markerData as MarkerData.Car).carData.carId }.sorted() == listOf("KEA-3101", "KEB-3102") }
        // btnOther shows the extra buttons, and btnFavorite among them narrows the points to the
        // favourites; only 1004 was added.
        map.requireActivity().findViewById<View>(R.id.btnOther).performClick()
        map.requireActivity().findViewById<View>(R.id.btnFavorite).performClick()
        waitUntil { map.pointSeqs() == listOf("1004") }
        map.point("1004").performClick(map.binding.map)
        map.card().findViewById<View>(R.id.tvLocation).performClick()
        waitForDialog("非執勤服務時間!")
    }

    @Test
    fun theLocationButtonRecentresOnMeWithoutQuerying() {
        // The fix is moved after the map has opened, so the button has to read the new fix and
        // cannot reuse the opening one.
        val (_, map) = openMap(fix = 24.1620 to 120.6455)
        setFix(24.2112, 120.7065)
        map.binding.btnNowLocation.performClick()
        assertEquals(GeoPoint(24.2112, 120.7065), map.person())
        assertEquals(24.2112, map.binding.map.mapCenter.latitude, 1e-3)
        assertEquals(14.0, map.binding.map.zoomLevelDouble, 0.0)
        // Advancing 500 ms lets any delayed query run, so a count of one shows that the button
        // posted none.
        advance(500)
        assertEquals(1, requests("queryMapWeek").size)
        assertEquals(listOf("1001", "1003"), map.pointSeqs().sorted())
    }

    @Test
    fun advancedSearchOpensAndItsResultComesBackToTheMap() {
        val (activity, _) = openMap(fix = 24.1620 to 120.6455)
        activity.findViewById<View>(R.id.btnAdvancedSearch).performClick()
        waitUntil { activity.currentDestination() == R.id.advancedSearchFragment }
        activity.findViewById<TextView>(R.id.ldtKeyCity).text = "北屯區"
        activity.findViewById<EditText>(R.id.edtKeyWord).setText("崇德")
        activity.findViewById<View>(R.id.btnSearch).performClick()
        waitUntil { activity.currentDestination() == R.id.mapFragment }
        val map = activity.shownMap()
        waitUntil { map.pointSeqs() == listOf("2001") }
        // `sent` drops empty fields, so the absence of x, y and range here means they were empty
        // or not sent for a text search.
        assertEquals(mapOf("qtype" to "1", "area" to "北屯區", "addr" to "崇德"),
            requests("queryMapWeek").last().sent().filterKeys { it in setOf("qtype", "area", "addr", "x", "y", "range") })
    }

    @Test
    fun aSearchHandedToTheMapQueriesByItsType() {
        val (activity, first) = openMap(fix = 24.1620 to 120.6455)
        // Point 1003's newSeq is read from the first map before navigation replaces that fragment.
        val point1003 = first.point("1003").markerData.let { (it as MarkerData.Point).pointData }
        val today = getCurDayData().third
        fun search(data: SearchDialogData): Pair<MapFragment, Map<String, String>> {
            val before = activity.navHostChild()
            activity.navController.navigate(R.id.mapFragment, bundleOf("searchData" to data))
            // The identity check stops the wait from passing on the old fragment while its
            // destination id already matches.
            waitUntil { activity.navHostChild() !== before && activity.currentDestination() == R.id.mapFragment }
            val map = activity.shownMap()
            return map to requests("queryMapWeek").last().sent()
        }
        // Every search query also carries `week`, compared with the third item of
        // `getCurDayData()`, and a fixed time window.
        val times = mapOf("week" to today, "timeS" to "05:00", "timeE" to "23:00")
        assertEquals(mapOf("qtype" to "1", "area" to "西屯區", "addr" to "市政") + times,
            search(SearchDialogData(city = "西屯區", locationAddress = "市政")).second)
        assertEquals(mapOf("qtype" to "1", "area" to "北屯區", "task_type" to "定點") + times,
            search(SearchDialogData(city = "北屯區", searchType = SearchType.TypePointQuery)).second)
        assertEquals(mapOf("qtype" to "3", "area" to "西屯區", "car" to "KEA-1101") + times,
            search(SearchDialogData(city = "西屯區", routeCar = "KEA-1101", searchType = SearchType.TypeRoute)).second)
        assertEquals(mapOf("qtype" to "2", "area" to "北屯區", "addr" to "崇德路", "range" to "200") + times,
            search(SearchDialogData(city = "北屯區", locationAddress = "崇德路", searchType = SearchType.TypeAddress)).second)
        // The fix's doubles are sent through Double formatting, so 24.1620 arrives as "24.162".
        assertEquals(mapOf("qtype" to "2", "x" to "120.6455", "y" to "24.162", "range" to "200") + times,
            search(SearchDialogData(useNowLocation = true, searchType = SearchType.TypeAddress)).second)
        // from the dynamic screen: at its stop, which is then selected
        val (map, query) = search(SearchDialogData(fromDynamic = true, geoPoint = GeoPoint(24.1610, 120.6440), newSeq = point1003.newSeq,
            searchType = SearchType.TypeAddress))
        // A search from the dynamic screen queries at its geoPoint, then selects the stop given by
        // newSeq, so the pager card shows point 1003.
        assertEquals(mapOf("qtype" to "2", "x" to "120.644", "y" to "24.161", "range" to "200") + times, query)
        assertEquals(View.VISIBLE, map.binding.carRoutePointViewPager.visibility)
        assertEquals("惠中路公園", map.card().text(R.id.tvPointName))
    }

    @Test
    fun aFavouriteHandedToTheMapIsQueriedAtItsPlaceAndSelected() {
        val activity = openMap(fix = 24.1620 to 120.6455).first
        val favourite = runBlocking {
            ServiceLocator.favoriteRepo.setFavorites("CHG", "1003", "西屯區惠中路一段88號 晚上", "3")
            (ServiceLocator.favoriteRepo.getFavorites() as ResourceState.Success).value.data.single()
        }
        activity.navController.navigate(R.id.mapFragment, bundleOf("nowFavoritesItem" to favourite))
        // Waiting for arguments ensures that the map read is the one that received the favourite.
        waitUntil { activity.currentDestination() == R.id.mapFragment && activity.navHostChild().arguments != null }
        val map = activity.shownMap()
        // These x and y keep a trailing zero, unlike those at 158, so they are not formatted from
        // a Double; no week or time fields are expected here.
        assertEquals(mapOf("qtype" to "2", "x" to "120.6440", "y" to "24.1610", "range" to "200"), requests("queryMapWeek").last().sent())
        assertEquals(View.VISIBLE, map.binding.carRoutePointViewPager.visibility)
        assertEquals("惠中路公園", map.card().text(R.id.tvPointName))
    }

    @Test
    fun theOtherButtonShowsAndHidesTheExtraButtons() {
        // Pressing btnOther twice shows and then hides llOther.
        val (_, map) = openMap()
        assertEquals(View.GONE, map.binding.llOther.visibility)
        map.binding.btnOther.performClick()
        assertEquals(View.VISIBLE, map.binding.llOther.visibility)
        map.binding.btnOther.performClick()
        assertEquals(View.GONE, map.binding.llOther.visibility)
    }
}
