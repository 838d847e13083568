/*
 * Opens the clean-point list the way the map does and checks its rows, stars, picked rows and
 * navigation. openList starts from openMap at a fix near the two points, can favourite 1003
 * through the map's card, then presses the list button. It launches CleanPointListActivity itself
 * with the intent that MainActivity started for a result, because Robolectric only records that
 * start. A picked row travels back by handing the list's result intent to the main activity's
 * shadow, and the drawer and app bar are checked through the intents they start.
 */
package tw.selnevio.tgcar.main

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tw.selnevio.tgcar.AppTest
import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.confirm
import tw.selnevio.tgcar.currentDestination
import tw.selnevio.tgcar.data.remote.response.GetFestivalAreaDataItem
import tw.selnevio.tgcar.launchActivity
import tw.selnevio.tgcar.main.map.MapFragment
import tw.selnevio.tgcar.main.map.advance
import tw.selnevio.tgcar.main.map.card
import tw.selnevio.tgcar.main.map.openMap
import tw.selnevio.tgcar.main.map.point
import tw.selnevio.tgcar.main.map.requests
import tw.selnevio.tgcar.main.map.text
import tw.selnevio.tgcar.main.map.waitForDialog
import tw.selnevio.tgcar.waitUntil

/** The clean-point list (清運列表), started for a result by the map's list button. */
@RunWith(RobolectricTestRunner::class)
class CleanPointListTest : AppTest() {
    /**
     * Keeps both ends of the round trip, because the result is later fed back to main with the
     * same started intent.
     */
    private class Opened(val main: MainActivity, val map: MapFragment, val started: Intent, val list: CleanPointListActivity)

    /** The map round 1001 and 1003 (西屯區), then its list button; the list shows once the favourites are in. */
    private fun openList(favourite: Boolean = false): Opened {
        val (main, map) = openMap(fix = 24.1620 to 120.6455)
        if (favourite) {
            map.point("1003").performClick(map.binding.map)
            map.card().findViewById<View>(R.id.btnFavorite).performClick()
            // Waits for the setFavorites request to reach the server, so the list loaded
            // afterwards already sees 1003 as a favourite.
            waitUntil { requests("setFavorites").isNotEmpty() }
        }
        main.findViewById<View>(R.id.btnList).performClick()
        val started = shadowOf(main).nextStartedActivityForResult.intent
        val list = launchActivity(CleanPointListActivity::class.java, started).get()
        /**
         * Waits for both rows; row() below fails on a null view holder if the RecyclerView has not
         * yet laid them out.
         */
        waitUntil { list.rows().adapter?.itemCount == 2 }
        advance(50)
        return Opened(main, map, started, list)
    }

    private fun CleanPointListActivity.rows() = findViewById<RecyclerView>(R.id.rvFavorite)
    private fun CleanPointListActivity.row(i: Int) = rows().findViewHolderForAdapterPosition(i)!!.itemView
    /**
     * Reads the drawable resource that the star was created from, which tells the on and off
     * states apart.
     */
    private fun View.star() = shadowOf(findViewById<ImageView>(R.id.btnFavorite).drawable).createdFromResId

    @Test
    fun theMapsPointsAreListedAsRows() {
        val opened = openList()
        // The intent carries the map's points as a parcelable list under fromMapFragment, in the
        // map's order.
        assertEquals(listOf("1001", "1003"), opened.started.getParcelableArrayListExtra<GetFestivalAreaDataItem>("fromMapFragment")!!.map { it.seq })
        assertEquals(View.GONE, opened.map.binding.carRoutePointViewPager.visibility)
        val row = opened.list.row(0)
        assertEquals(listOf("西屯區", "KEA-1101", "惠來里", "07:30", "定點", "市政路口"),
            listOf(R.id.txt_district, R.id.txtLicence, R.id.txtVillage, R.id.txtTime, R.id.txtType, R.id.txtPointName).map { row.text(it) })
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.btnFavorite).visibility)
    }

    @Test
    fun myFavouritesAreStarred() {
        val list = openList(favourite = true).list
        // Only 1003, in row 1, was favourited in openList, so row 0 is off and row 1 is on.
        assertEquals(listOf(R.drawable.btn_favorite_off, R.drawable.btn_favorite_on), listOf(list.row(0).star(), list.row(1).star()))
    }

    @Test
    fun aStarAddsOrRemovesAFavouriteAndTheListReloads() {
        val list = openList().list
        list.row(0).findViewById<View>(R.id.btnFavorite).performClick()
        waitForDialog("是否加入我的最愛？").confirm()
        waitForDialog("設定成功").confirm()
        waitUntil { list.row(0).star() == R.drawable.btn_favorite_on }
        // The first star press sends CMD CHG with the row's Seq; the second press, below, sends
        // DEL.
        assertEquals(listOf("CHG", "1001"), requests("setFavorites").single().let { listOf(it["CMD"], it["Seq"]) })
        list.row(0).findViewById<View>(R.id.btnFavorite).performClick()
        waitForDialog("將會移除我的最愛，\n是否確定?").confirm()
        waitForDialog("設定成功").confirm()
        waitUntil { list.row(0).star() == R.drawable.btn_favorite_off }
        assertEquals("DEL", requests("setFavorites").last()["CMD"])
    }

    @Test
    fun aPickedRowIsShownOnTheMap() {
        val opened = openList()
        opened.list.row(1).performClick()
        assertTrue(opened.list.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(opened.list).resultCode)
        // The shadow does not deliver results by itself, so the list's result intent is passed to
        // main together with the original request intent, and it then reaches the map.
        shadowOf(opened.main).receiveResult(opened.started, Activity.RESULT_OK, shadowOf(opened.list).resultIntent)
        assertEquals(View.VISIBLE, opened.map.binding.carRoutePointViewPager.visibility)
        assertEquals("惠中路公園", opened.map.card().text(R.id.tvPointName))
    }

    @Test
    fun itsAppBarAndDrawerLeadBackToTheMainScreen() {
        val opened = openList()
        val list = opened.list
        assertEquals("清運列表", list.findViewById<android.widget.TextView>(R.id.txtAppBarTitle).text.toString())
        assertEquals(View.GONE, list.findViewById<View>(R.id.btnLogout).visibility)
        val drawer = list.findViewById<DrawerLayout>(R.id.drawer_layout)
        list.findViewById<View>(R.id.btnMenu).performClick()
        // the drawer slides on each frame's computeScroll
        waitUntil { drawer.computeScroll(); drawer.isDrawerOpen(GravityCompat.START) }
        list.findViewById<View>(R.id.btnGoHome).performClick()
        val intent = shadowOf(list).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // CLEAR_TOP with SINGLE_TOP reuses the running MainActivity, so the test hands the intent
        // over with callActivityOnNewIntent instead of launching a new activity.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP, intent.flags)
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(opened.main, intent)
        waitUntil { opened.main.currentDestination() == R.id.homeFragment }
        list.findViewById<View>(R.id.btnBack).performClick()
        assertTrue(list.isFinishing)
    }
}
