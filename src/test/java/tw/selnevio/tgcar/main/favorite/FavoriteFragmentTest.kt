/*
 * Drives the favourites screen end to end from the home screen under Robolectric. Each test first
 * seeds favourite points or tracked trucks on the server with the standIn form posts, then opens
 * the screen from the home tile or the drawer, and reads rows with the shared row, text and shows
 * helpers. Removals pass through two message dialogs in a fixed order: a question, then a success
 * notice. Push sound is checked by handing a RemoteMessage straight to a freshly created
 * FcmService and counting the MediaPlayer shadows it creates. Server-side effects are read back
 * with further standIn calls.
 */
package tw.selnevio.tgcar.main.favorite

import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.google.firebase.messaging.RemoteMessage
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import tw.selnevio.tgcar.AppTest
import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.currentDestination
import tw.selnevio.tgcar.fcm.FcmService
import tw.selnevio.tgcar.confirm
import tw.selnevio.tgcar.launchToHome
import tw.selnevio.tgcar.main.map.card
import tw.selnevio.tgcar.main.map.openMap
import tw.selnevio.tgcar.main.map.point
import tw.selnevio.tgcar.main.map.requests
import tw.selnevio.tgcar.main.map.shownMap
import tw.selnevio.tgcar.main.map.waitForDialog
import tw.selnevio.tgcar.phone
import tw.selnevio.tgcar.waitUntil

/** 我的最愛 from the app's start against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class FavoriteFragmentTest : AppTest() {
    @Test
    fun listsMyFavouritePointsWithTheServiceDeskBar() { // home tile
        val activity = launchToHome()
        // Seeded before the screen opens, so the wait inside openFavorites ends on a populated
        // list rather than on the empty view.
        addFavorite("1001")
        val screen = activity.openFavorites()
        assertEquals(1, activity.rows())
        val row = activity.row(0)
        assertEquals("西屯區", row.text(R.id.txt_district))
        assertEquals("KEA-1101", row.text(R.id.txtLicence))
        assertEquals("07:30", row.text(R.id.txtTime))
        assertEquals("定點", row.text(R.id.txtType))
        assertEquals("市政路口", row.text(R.id.txtPointName))
        // A lit bell means the point's reminder is on; addFavorite saves a 3 minute lead time, and
        // the settings tests show that a time of -1 turns it to btn_message_off.
        assertTrue(row.findViewById<View>(R.id.btnNotify).shows(R.drawable.btn_message_on))
        // The service desk number is read from the nav host view and must match the one the home
        // screen shows.
        assertEquals("04-0000-0000", screen.phone())
    }

    @Test
    fun listsTheTrucksITrackWithTheirDutyStatus() {
        val activity = launchToHome()
        // Both plates are tracked first; openTrackedTrucks then switches to the second tab and
        // waits for exactly two rows.
        activity.openTrackedTrucks("KEA-1101", "KEB-3102")
        // The push sound bar belongs to the points tab and is not shown on the trucks tab.
        assertFalse(activity.findViewById<View>(R.id.llMusic).isShown)
        val row = activity.row(1)
        assertEquals("潭子區", row.text(R.id.txt_district))
        assertEquals("KEB-3102", row.text(R.id.txtLicence))
        assertEquals("一、四", row.text(R.id.txtCleanDay))
        (0..1).map { activity.row(it).findViewById<View>(R.id.txtStatus) }.forEach {
            val onDuty = (it as TextView).text == "執勤中"
            assertTrue(it.text.isNotEmpty())
            assertTrue(it.shows(if (onDuty) R.drawable.bg_middle_green2_radius_2 else R.drawable.bg_light_gray2_radius_2))
        }
    }

    @Test
    fun showsTheEmptyStateFromTheDrawer() { // the empty view, drawer button
        val activity = launchToHome()
        activity.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START)
        activity.findViewById<View>(R.id.btnGoFavorite).performClick()
        // No favourite is seeded, so the wait ends on the llNormal empty view.
        waitUntil { activity.currentDestination() == R.id.favoriteFragment && activity.findViewById<View>(R.id.llNormal).isShown }
        // Opening the screen from the drawer must also close the drawer.
        assertFalse(activity.findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START))
        assertFalse(activity.findViewById<View>(R.id.llFavorite).isShown)
        // The empty view's own button leads on to the map.
        activity.findViewById<View>(R.id.btnGoMap).performClick()
        waitUntil { activity.currentDestination() == R.id.mapFragment }
        // 我的最愛 is left behind: back from the map goes home
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { activity.currentDestination() == R.id.homeFragment }
    }

    @Test
    fun thePushSoundToggleDecidesWhetherATruckPushPlaysTheAlert() {
        val activity = launchToHome()
        val players = mutableListOf<ShadowMediaPlayer>()
        // Every MediaPlayer the app creates is captured through the shadow's create listener, so
        // the list size counts the alerts that were set up.
        ShadowMediaPlayer.setCreateListener { _: MediaPlayer, shadow -> players += shadow }
        // Robolectric's media player needs media info registered for a data source before it can
        // play; the raw resource aa gets a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.parse("android.resource://${activity.packageName}/raw/aa")),
            ShadowMediaPlayer.MediaInfo(1000, 0))
        activity.openFavorites()
        val btnMusic = activity.findViewById<View>(R.id.btnMusic)
        // The toggle starts off on a fresh install.
        assertTrue(btnMusic.shows(R.drawable.btn_switch_off))
        btnMusic.performClick()
        assertTrue(btnMusic.shows(R.drawable.btn_switch_on))
        truckPush()
        // With the toggle on, one push creates exactly one player and leaves it STARTED.
        assertEquals(ShadowMediaPlayer.State.STARTED, players.single().state)
        btnMusic.performClick()
        assertTrue(btnMusic.shows(R.drawable.btn_switch_off))
        truckPush()
        // With the toggle off, the second push adds no player, so the count stays at one.
        assertEquals(1, players.size)
    }

    /**
     * Built through Robolectric so the service runs its onCreate, then handed a data-only message
     * with push_type map, the kind a truck arrival carries.
     */
    private fun truckPush() = Robolectric.buildService(FcmService::class.java).create().get().onMessageReceived(
        RemoteMessage.Builder("app").setData(mapOf("title" to "垃圾車即將抵達", "body" to "市政路口 07:30", "push_type" to "map")).build())

    @Test
    fun removesAPointAfterConfirming() {
        val activity = launchToHome()
        addFavorite("1001")
        addFavorite("2001")
        activity.openFavorites()
        // Two points are seeded; removing the first, 1001, must leave 2001, named 崇德路口.
        assertEquals(2, activity.rows())
        activity.row(0).findViewById<View>(R.id.btnFavorite).performClick()
        // The question comes first and the success notice only after it is confirmed.
        confirm("將會移除我的最愛，\n是否確定?")
        confirm("設定成功")
        waitUntil { activity.rows() == 1 }
        assertEquals("崇德路口", activity.row(0).text(R.id.txtPointName))
        // The removal is also checked on the server: getFavorites no longer lists SEQ 1001.
        assertFalse("\"SEQ\":\"1001\"" in standIn("getFavorites"))
    }

    @Test
    fun opensAFavouritePointOnTheMap() { // with the point added on the map's card
        val (activity, map) = openMap()
        // Point 1004 is added from the map's card, so this covers the map's own add path rather
        // than addFavorite.
        map.point("1004").performClick(map.binding.map)
        map.card().findViewById<View>(R.id.btnFavorite).performClick()
        waitForDialog("加入成功\n預設到點前3分鐘提醒!").confirm()
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { activity.currentDestination() == R.id.homeFragment }
        activity.openFavorites()
        activity.row(0).performClick()
        waitUntil { activity.currentDestination() == R.id.mapFragment }
        val shown = activity.shownMap()
        // The map's last queryMapWeek request carries qtype 2 and the point's coordinates, with x
        // as longitude and y as latitude.
        assertEquals(listOf("2", "120.6492", "24.1598"), requests("queryMapWeek").last().let { listOf(it["qtype"], it["x"], it["y"]) })
        assertEquals("文心路口", shown.card().findViewById<TextView>(R.id.tvPointName).text)
    }

    @Test
    fun opensAPointsPushSettings() {
        val activity = launchToHome()
        addFavorite("1002")
        activity.openFavorites()
        activity.row(0).findViewById<View>(R.id.btnNotify).performClick()
        waitUntil { activity.currentDestination() == R.id.favoriteSettingFragment }
        // The name is awaited on its own, with a null-safe lookup, because the view may not exist
        // yet when the destination changes.
        waitUntil { activity.findViewById<android.widget.TextView>(R.id.tvCleanPointName)?.text == "市政北二路" }
    }

    @Test
    fun stopsTrackingATruckAfterConfirming() {
        val activity = launchToHome()
        activity.openTrackedTrucks("KEA-1101", "KEA-2101")
        // This is the trucks tab's remove button; its success notice differs from the points
        // tab's.
        activity.row(0).findViewById<View>(R.id.btnFavoriteCar).performClick()
        confirm("將會移除我的最愛，\n是否確定?")
        confirm("已取消追蹤車輛")
        waitUntil { activity.rows() == 1 }
        assertEquals("KEA-2101", activity.row(0).text(R.id.txtLicence))
    }
}
