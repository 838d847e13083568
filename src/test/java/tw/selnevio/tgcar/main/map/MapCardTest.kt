/*
 * Robolectric tests for a point's card, a page of the map's carRoutePointViewPager. openCard opens
 * the map without a fix, taps marker 1004 and checks that the pager appeared. The tests cover the
 * arrival-time polling through getArrTime every 21 s and on reload. They also cover the garbage
 * and recycling tabs, the truck-location jump, and navigation started only after a confirm dialog.
 * Further tests cover the weekly schedule dialog built from getNodeSch2 and favourites through
 * setFavorites and getFavorites. The last check the parcelable argument handed to DynamicFragment:
 * a QueryMapWeekItem from a point card, a CarQueryMapItem from a route stop card.
 */
package tw.selnevio.tgcar.main.map

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import tw.selnevio.tgcar.AppTest
import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.installGoogleMaps
import tw.selnevio.tgcar.confirm
import tw.selnevio.tgcar.currentDestination
import tw.selnevio.tgcar.data.remote.response.CarQueryMapItem
import tw.selnevio.tgcar.data.remote.response.QueryMapWeekItem
import tw.selnevio.tgcar.latestMessageDialog
import tw.selnevio.tgcar.util.custom.MarkerData
import tw.selnevio.tgcar.waitUntil

/** A point's card on the map. The map opens without a fix, round the one point 1004 (西屯區). */
@RunWith(RobolectricTestRunner::class)
class MapCardTest : AppTest() {
    private fun openCard(): Pair<tw.selnevio.tgcar.main.MainActivity, MapFragment> {
        val (activity, map) = openMap()
        map.point("1004").performClick(map.binding.map)
        // The pager becomes visible in the same step as the marker tap, with no wait.
        assertEquals(View.VISIBLE, map.binding.carRoutePointViewPager.visibility)
        return activity to map
    }

    @Test
    fun selectingAPointFetchesItsArrivalTimeAgainEvery21sAndOnReload() {
        val (_, map) = openCard()
        waitUntil { requests("getArrTime").isNotEmpty() }
        assertEquals("1004", requests("getArrTime").first()["seq"])
        // The arrival request identifies the point by seq and by ADSTR, its address plus 晚上.
        assertEquals("西屯區文心路三段200號 晚上", requests("getArrTime").first()["ADSTR"])
        waitUntil { map.card().text(R.id.tvEstimatedArrivalTime).isNotEmpty() }
        val polled = requests("getArrTime").size
        // Advancing one full 21 s cycle must produce another getArrTime request.
        advance(21_000)
        waitUntil { requests("getArrTime").size > polled }
        val reloaded = requests("getArrTime").size
        map.card().findViewById<View>(R.id.btnReload).performClick()
        waitUntil { requests("getArrTime").size > reloaded }
        // A reload restarts the countdown at 21 seconds.
        assertEquals(21, map.remainingSeconds)
    }

    @Test
    fun aPointNoTruckServesKeepsItsCardOnAnEmptyArrivalTime() {
        val (_, map) = openMap(fix = 24.1010 to 120.6850)
        map.point("4003").performClick(map.binding.map)
        // This log tag marks that the arrival reply was observed, so the card is read only after
        // it.
        waitUntil { ShadowLog.getLogsForTag("dev-getArrTimeData-ob").isNotEmpty() }
        // The card keeps showing 19:40 after that reply.
        assertEquals("19:40", map.card().text(R.id.tvEstimatedArrivalTime))
        // the map still takes its replies
        map.card().findViewById<View>(R.id.btnWeekSchedule).performClick()
        waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
    }

    @Test
    fun theCardSwitchesBetweenTheGarbageTruckAndTheRecyclingTruck() {
        val (_, map) = openCard()
        var card = map.card()
        // The card opens on the garbage truck's tab.
        assertEquals("KEA-1101", card.text(R.id.tvCarLicence))
        assertEquals(R.drawable.garbagecar_01, shadowOf(card.findViewById<ImageView>(R.id.carIcon).drawable).createdFromResId)
        assertEquals("文心路口", card.text(R.id.tvPointName))
        assertEquals("西屯區", card.text(R.id.tvDistrict))
        assertEquals("沿街", card.text(R.id.txtCleanType))
        // llTab1 is the recycling tab. The card is fetched again afterwards so the checks read the
        // page the map shows now.
        card.findViewById<View>(R.id.llTab1).performClick()
        waitUntil { map.card().text(R.id.tvCarLicence) == "KEB-1102" }
        card = map.card()
        assertEquals(R.drawable.garbagecar_02, shadowOf(card.findViewById<ImageView>(R.id.carIcon).drawable).createdFromResId)
        // The tab's indicator shows which truck is selected.
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.viewIndicatorTab1RCar).visibility)
    }

    @Test
    fun aPointWithoutRecyclingHidesTheRecyclingTab() {
        val (_, map) = openMap(fix = 24.2112 to 120.7065)
        assertEquals(listOf("3002"), map.pointSeqs())
        map.point("3002").performClick(map.binding.map)
        // INVISIBLE hides the tab while keeping its space in the layout.
        assertEquals(View.INVISIBLE, map.card().findViewById<View>(R.id.llTab1).visibility)
    }

    @Test
    fun theTrucksLocationOnTheCardJumpsToTheTruck() {
        val (_, map) = openCard()
        // Both trucks' markers must exist before the jump can select one.
        waitUntil { map.markers<MarkerData.Car>().size == 2 }
        map.card().findViewById<View>(R.id.tvLocation).performClick()
        // The jump selects the garbage truck on the panel and hides the point pager.
        assertEquals("KEA-1101", map.binding.bottomContainer.text(R.id.tvCarLicence))
        assertEquals(View.GONE, map.binding.carRoutePointViewPager.visibility)
    }

    @Test
    fun navigateAsksFirstThenOpensGoogleMapsAtThePoint() {
        val (activity, map) = openCard()
        installGoogleMaps()
        map.card().findViewById<View>(R.id.btnNevigate).performClick()
        // Nothing is started before the confirm dialog is answered.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        latestMessageDialog().confirm()
        val intent = shadowOf(activity).nextStartedActivity
        // The intent data holds the point's latitude,longitude with its name as q.
        assertEquals("24.1598,120.6492?q=文心路口", intent.data!!.schemeSpecificPart)
        assertEquals("com.google.android.apps.maps", intent.`package`)
    }

    @Test
    fun aPointsWeeklyScheduleOpensInADialog() {
        val (_, map) = openCard()
        map.card().findViewById<View>(R.id.btnWeekSchedule).performClick()
        waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals(mapOf("seq" to "1004", "ADSTR" to "西屯區文心路三段200號 晚上"), requests("getNodeSch2").single().filterKeys { it == "seq" || it == "ADSTR" })
        val rows = ShadowAlertDialog.getLatestAlertDialog().findViewById<RecyclerView>(R.id.rvItems)
        // A short advance lets the dialog's list bind its rows before they are read.
        advance(50)
        fun row(i: Int) = rows.findViewHolderForAdapterPosition(i)!!.itemView.let { listOf(it.text(R.id.tvWeek), it.text(R.id.tvGarbage), it.text(R.id.tvRecycle)) }
        // Eight rows: a header and seven weekdays, row 1 being Monday.
        assertEquals(8, rows.adapter!!.itemCount)
        assertEquals(listOf("星期", "一般垃圾", "資源回收"), row(0))
        assertEquals(listOf("一", "18:50~19:00", "18:50~19:00"), row(1))
        // A weekday with no collection shows empty times.
        assertEquals(listOf("三", "", ""), row(3))
        // a weekday's row hands its day on
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("選擇了: 一", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPointAddedToFavouritesIsShownWithMyFavourites() {
        val (activity, map) = openCard()
        map.card().findViewById<View>(R.id.btnFavorite).performClick()
        waitUntil { requests("setFavorites").isNotEmpty() }
        // The favourite is sent with a reminder time of 3.
        assertEquals(listOf("CHG", "1004", "3"), requests("setFavorites").single().let { listOf(it["CMD"], it["Seq"], it["time"]) })
        // Waits for the success dialog and confirms it.
        waitForDialog("\u52a0\u5165\u6210\u529f\n\u9810\u8a2d\u5230\u9ede\u524d3\u5206\u9418\u63d0\u9192!").confirm()
        // then my favourites, from the extra buttons
        activity.findViewById<View>(R.id.btnOther).performClick()
        activity.findViewById<View>(R.id.btnFavorite).performClick()
        // Opening my favourites fetches them and replaces the map's points with the favourite
        // 1004.
        waitUntil { requests("getFavorites").isNotEmpty() && map.pointSeqs() == listOf("1004") }
        // The point adapter's list agrees with the markers.
        assertEquals(listOf("1004"), map.pointAdapter!!.currentList.map { it.seq })
    }

    @Test
    fun noFavouritesShowsNoData() {
        val (activity, map) = openMap()
        activity.findViewById<View>(R.id.btnOther).performClick()
        activity.findViewById<View>(R.id.btnFavorite).performClick()
        // Waits for the dialog shown when there are no favourites.
        waitForDialog("\u67e5\u7121\u8cc7\u6599")
        // With nothing found, the map keeps its earlier point.
        assertEquals(listOf("1004"), map.pointSeqs())
    }

    @Test
    fun theCardHandsItsPointToTheDynamicScreen() {
        val (activity, map) = openCard()
        map.card().findViewById<View>(R.id.btnDynamicQuery).performClick()
        waitUntil { activity.currentDestination() == R.id.dynamicFragment }
        // A point card passes its point as a QueryMapWeekItem under that key.
        val item = activity.navHostChild().requireArguments().getParcelable<QueryMapWeekItem>("QueryMapWeekItem")!!
        assertEquals("1004", item.seq)
    }

    @Test
    fun aRouteCardHandsItsStopToTheDynamicScreen() {
        val (activity, map) = openCard()
        waitUntil { map.markers<MarkerData.Car>().size == 2 }
        map.car("KEA-1101").performClick(map.binding.map)
        map.binding.bottomContainer.findViewById<View>(R.id.btnEvening).performClick()
        waitUntil { map.markers<MarkerData.CarRoutePoint>().isNotEmpty() }
        map.markers<MarkerData.CarRoutePoint>().first().performClick(map.binding.map)
        map.card().findViewById<View>(R.id.btnDynamicQuery).performClick()
        waitUntil { activity.currentDestination() == R.id.dynamicFragment }
        // A route stop's card passes a CarQueryMapItem carrying the stop and its truck.
        val item = activity.navHostChild().requireArguments().getParcelable<CarQueryMapItem>("CarQueryMapItem")!!
        assertEquals("1003", item.seq)
        assertEquals("KEA-1101", item.car)
    }
}
