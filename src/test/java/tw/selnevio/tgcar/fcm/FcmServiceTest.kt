/*
 * Drives FcmService's callbacks directly and reads the outcome from the shadowed
 * NotificationManager and from the MediaPlayers that Robolectric creates. Before each test the
 * preferences are cleared, so MUSIC_STATUS is unset unless a test stores it; the sound resource is
 * registered with ShadowMediaPlayer, and a create listener collects each player's shadow. The
 * tests cover a new token, a data message with the sound on and off, a news message carrying a
 * notification payload, and a message without a title.
 */
package tw.selnevio.tgcar.fcm

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.data.local.SharePreference
import tw.selnevio.tgcar.main.MainActivity
import tw.selnevio.tgcar.resetPreferences

/** The push service's part (a token, a message) played through FcmService's own callbacks. */
@RunWith(RobolectricTestRunner::class)
class FcmServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test, so every test gets its own service and an empty
     * players list.
     */
    private val service = Robolectric.buildService(FcmService::class.java).create().get()
    private val players = mutableListOf<ShadowMediaPlayer>()

    @Before
    fun sound() {
        resetPreferences()
        // The data source must be registered before the service sets it on a player; 1000 is the
        // duration in milliseconds and 0 the preparation delay.
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource(app, Uri.parse("android.resource://tw.selnevio.tgcar/raw/aa")),
            ShadowMediaPlayer.MediaInfo(1000, 0)
        )
        ShadowMediaPlayer.setCreateListener { _: MediaPlayer, shadow -> players += shadow }
    }

    private fun notifications(): List<Notification> =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /**
     * Only data fields are set, so these messages carry no notification payload and their title
     * and body travel in the data map.
     */
    private fun message(vararg data: Pair<String, String>) =
        RemoteMessage.Builder("tgcar@fcm.googleapis.com").setData(mapOf(*data)).build()

    @Test
    fun aNewTokenIsStoredWhereTheStartReadsIt() {
        service.onNewToken("push-token-2")
        assertEquals("push-token-2", SharePreference.fetchString("token"))
    }

    @Test
    fun aMapMessageWithTheSoundOnRaisesANotificationAndPlaysTheSound() {
        SharePreference.storeBoolean("MUSIC_STATUS", true)
        service.onMessageReceived(message("title" to "垃圾車即將抵達", "body" to "市政路口 07:30", "push_type" to "map"))

        val n = notifications().single()
        assertEquals("CHANNEL_ID", n.channelId)
        assertEquals("垃圾車即將抵達", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("市政路口 07:30", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(R.mipmap.ic_launcher_foreground, n.smallIcon.resId)
        assertEquals(app.getColor(R.color.dark_green2), n.color)
        // a tap opens the app's MainActivity
        assertEquals(MainActivity::class.java.name, shadowOf(n.contentIntent).savedIntent.component!!.className)

        // Exactly one player was created and it reached STARTED, so the service both prepared the
        // sound and played it.
        val player = players.single()
        assertEquals(ShadowMediaPlayer.State.STARTED, player.state)
        assertEquals(DataSource.toDataSource(app, Uri.parse("android.resource://tw.selnevio.tgcar/raw/aa")), player.dataSource)
    }

    @Test
    fun withTheSoundOffOnlyTheNotificationIsRaised() {
        service.onMessageReceived(message("title" to "垃圾車即將抵達", "body" to "市政路口 07:30", "push_type" to "map"))
        assertEquals(1, notifications().size)
        assertTrue(players.isEmpty())
    }

    @Test
    fun aNewsMessageTakesItsTextFromTheNotificationAndPlaysNoSound() {
        SharePreference.storeBoolean("MUSIC_STATUS", true)
        val bundle = Bundle().apply {
            // a notification payload as the push service hands it over
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "最新消息")
            // The body holds a backslash followed by n; the assertion below expects a real line
            // break, so the service turns that escape into a newline.
            putString("gcm.n.body", "春節清運調整\\n請查閱班表")
            putString("push_type", "news")
        }
        service.onMessageReceived(RemoteMessage(bundle))

        val n = notifications().single()
        assertEquals("最新消息", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("春節清運調整\n請查閱班表", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertTrue(players.isEmpty())
    }

    @Test
    fun aMessageWithoutATitleRaisesNothing() {
        SharePreference.storeBoolean("MUSIC_STATUS", true)
        // With no title nothing is raised and no sound plays, even though the sound is on.
        service.onMessageReceived(message("body" to "市政路口 07:30", "push_type" to "map"))
        assertTrue(notifications().isEmpty())
        assertTrue(players.isEmpty())
    }
}
