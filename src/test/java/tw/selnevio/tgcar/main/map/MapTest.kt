/*
 * Tests the map screen from the app's start: opening it with or without a GPS fix, the truck
 * markers and their timed refresh, a truck's bottom sheet, dragging that sheet closed, and a
 * truck's route. Every test goes through `openMap` from MapRun. It checks overlays by class,
 * marker icons by their drawable resource id, and requests by their logged form fields. Time is
 * moved on with `advance` on the main looper, which runs the map's timers.
 */
package tw.selnevio.tgcar.main.map

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polygon
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import tw.selnevio.tgcar.AppTest
import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.util.custom.CustomMarker
import tw.selnevio.tgcar.util.custom.MarkerData
import tw.selnevio.tgcar.waitUntil

/** The map screen (清運定位查詢), from the app's start against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class MapTest : AppTest() {
    @Test
    fun homeTileOpensThePointsAroundTheFallbackPointWithAToastWhenThereIsNoFix() {
        val (_, map) = openMap()
        assertEquals("GPS定位失敗", ShadowToast.getTextOfLatestToast())
        // the person at the fallback point, the 200 m circle round it, and the one point within it
        val person = map.binding.map.overlays.filterIsInstance<Marker>().single { it !is CustomMarker }
        assertEquals(GeoPoint(24.15970792798158, 120.64924128347103), person.position)
        // Only one Polygon is on the map: the range circle drawn around the person.
        assertEquals(1, map.binding.map.overlays.filterIsInstance<Polygon>().size)
        assertEquals(listOf("1004"), map.pointSeqs())
        // `single` also checks that opening made one points query and no more.
        val query = requests("queryMapWeek").single()
        assertEquals(listOf("2", "120.64924128347103", "24.15970792798158", "200"), listOf("qtype", "x", "y", "range").map { query[it] })
    }

    @Test
    fun drawerButtonOpensThePointsAroundTheGivenFixAndTheTrucksOfTheirDistrictRefreshedEvery11s() {
        val (_, map) = openMap(fix = 24.1620 to 120.6455, drawer = true)
        assertEquals(listOf("1001", "1003"), map.pointSeqs().sorted())
        waitUntil { map.markers<MarkerData.Car>().size == 2 }
        // Trucks are queried by the district of the points shown, and only once before the timer
        // fires.
        assertEquals("西屯區", requests("getMapCarsByCar").single()["area"])
        // the icon follows STATUS (g garbage, r recycling) and ARROW
        assertEquals(R.drawable.g03_resized, shadowOf(map.car("KEA-1101").icon).createdFromResId)
        assertEquals(R.drawable.recycle03, shadowOf(map.car("KEB-1102").icon).createdFromResId)
        // Moving the looper clock on 11 s makes the refresh timer fire once, so a second truck
        // query follows.
        advance(11_000)
        waitUntil { requests("getMapCarsByCar").size == 2 }
        waitUntil { map.markers<MarkerData.Car>().size == 2 }
    }

    @Test
    fun aTrucksSheetShowsItAndTracksIt() {
        val (_, map) = openMap(fix = 24.1620 to 120.6455)
        waitUntil { map.markers<MarkerData.Car>().size == 2 }
        val car = map.car("KEA-1101")
        car.performClick(map.binding.map)
        // When a truck is selected its icon switches to the `a` variant of the same drawable.
        assertEquals(R.drawable.g03a_resized, shadowOf(car.icon).createdFromResId)
        val sheet = map.binding.bottomContainer
        assertEquals("KEA-1101", sheet.text(R.id.tvCarLicence))
        assertEquals(R.drawable.garbagecar_01, shadowOf((sheet.findViewById<android.widget.ImageView>(R.id.carIcon)).drawable).createdFromResId)
        // MT/AT/NT: this truck runs mornings and evenings only
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.btnMorning).visibility)
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.btnAfternoon).visibility)
        sheet.findViewById<View>(R.id.btnTrack).performClick()
        waitForDialog("已加入追蹤車輛")
        assertEquals("KEA-1101", requests("setFavoritesCar").single()["car"])
    }

    @Test
    fun aTapOnTheSheetShownAgainAfterADragClosedItLeavesItOpen() {
        val (_, map) = openMap(fix = 24.1620 to 120.6455)
        waitUntil { map.markers<MarkerData.Car>().size == 2 }
        val car = map.car("KEA-1101")
        car.performClick(map.binding.map)
        val sheet = map.binding.bottomContainer
        advance(500)
        // `touch` reads y when it is called, so the loop below can move one event stream down the
        // sheet; coordinates are in the sheet's own space.
        var y = 5f
        fun touch(action: Int) = sheet.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 5f, y, 0))
        // dragged slowly down past half its height: it closes, and the truck is no longer selected
        touch(MotionEvent.ACTION_DOWN)
        // Steps of 10 px per 100 ms of looper time give a slow drag that ends past the sheet's
        // height.
        while (y < sheet.height) { y += 10f; advance(100); touch(MotionEvent.ACTION_MOVE) }
        touch(MotionEvent.ACTION_UP)
        advance(500)
        assertEquals(R.drawable.g03_resized, shadowOf(car.icon).createdFromResId)
        // shown again, then tapped where nothing is
        car.performClick(map.binding.map)
        advance(500)
        y = 5f
        touch(MotionEvent.ACTION_DOWN)
        advance(100)
        touch(MotionEvent.ACTION_UP)
        advance(500)
        // A translationY of 0 means the sheet is fully shown and was not closed again by the short
        // tap.
        assertEquals(0f, sheet.translationY)
        assertEquals(R.drawable.g03a_resized, shadowOf(car.icon).createdFromResId)
    }

    @Test
    fun aTrucksMorningRouteBecomesNumberedPointsAndCards() {
        val (_, map) = openMap(fix = 24.1620 to 120.6455)
        waitUntil { map.markers<MarkerData.Car>().size == 2 }
        map.car("KEA-1101").performClick(map.binding.map)
        map.binding.bottomContainer.findViewById<View>(R.id.btnMorning).performClick()
        waitUntil { map.markers<MarkerData.CarRoutePoint>().isNotEmpty() }
        // Here time 1 is the morning period that btnMorning asked for.
        assertEquals(mapOf("time" to "1", "car_licence" to "KEA-1101"), requests("carQueryMap").single().filterKeys { it in setOf("time", "car_licence") })
        // Showing the route removes the ordinary point markers.
        assertTrue(map.markers<MarkerData.Point>().isEmpty())
        val first = map.markers<MarkerData.CarRoutePoint>().first().markerData as MarkerData.CarRoutePoint
        assertEquals("1" to "1001", first.displaySeq to first.carRoutePointData.seq)
        // Each route marker has one card in the pager's adapter.
        assertEquals(map.markers<MarkerData.CarRoutePoint>().size, map.carRoutePointAdapter!!.itemCount)
        map.markers<MarkerData.CarRoutePoint>().first().performClick(map.binding.map)
        assertTrue(map.binding.carRoutePointViewPager.visibility == View.VISIBLE)
        assertEquals("市政路口", map.card().text(R.id.tvPointName))
    }

    @Test
    fun aRouteWithNoStopsInThatPeriodIsOffDuty() {
        val (_, map) = openMap(fix = 24.1620 to 120.6455)
        waitUntil { map.markers<MarkerData.Car>().size == 2 }
        map.car("KEA-1101").performClick(map.binding.map)
        // hidden, as AT is 0; its handler with the empty reply
        map.binding.bottomContainer.findViewById<View>(R.id.btnAfternoon).performClick()
        waitForDialog("非執勤服務時間!")
        assertTrue(map.markers<MarkerData.CarRoutePoint>().isEmpty())
        // The off-duty reply leaves the existing points on the map.
        assertFalse(map.pointSeqs().isEmpty())
    }
}
