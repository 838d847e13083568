/*
 * Turns Firebase Cloud Messaging events into local behaviour: a new token is saved to
 * SharePreference, and each message with a title and body becomes a notification that opens
 * MainActivity when tapped. For some message types a bundled sound is played first through a
 * MediaPlayer held in mp. Each player is released by its completion listener or by a runnable
 * posted on the main-looper handler ten seconds later, whichever runs first. showNotify registers
 * the channel before posting, since posting needs the channel to exist.
 */
package tw.selnevio.tgcar.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.data.local.SharePreference
import tw.selnevio.tgcar.main.MainActivity

class FcmService : FirebaseMessagingService() {
    val TAG = "FcmService-stan"


    /**
     * Runs the delayed release of each started player on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Holds the most recently started player, or null once that player has been released.
     */
    private var mp: MediaPlayer? = null

    // 定義 Runnable 用於回收資源
    private fun releasePlayerRunnable(player: MediaPlayer) = Runnable {
        // Releases the player it was posted for (again, if its completion listener already did);
        // mp is cleared only while it still holds that player, not a later message's.
        player.release()
        if (mp === player) mp = null
    }

    /**
     * 收到新的 FCM Token 時儲存起來
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)

        Log.d(TAG, "裝置Token: " + token)
        SharePreference.storeString("token", token)

    }

    /**
     * FCM 推播訊息
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.d(TAG, "onMessageReceived: " + remoteMessage.getData());

        // 取得資料
        var title = remoteMessage.data["title"]
        var message = remoteMessage.data["body"]
        val push_type = remoteMessage.data["push_type"]

        // 資料欄位沒有時改用 notification 的內容
        if (title == null) {
            // Each field falls back on its own, so a data title can be paired with a notification
            // body.
            title = remoteMessage.notification?.title
        }
        if (message == null) {
            // Only the notification body has literal backslash-n sequences turned into line
            // breaks; a body from the data payload is used unchanged.
            message = remoteMessage.notification?.body?.replace("\\n","\n")
        }

        // FCM 沒傳個title,body 過來就不要顯示
        if (title == null || message == null) {
            return;
        }

        val musicStatus = SharePreference.fetchBoolean("MUSIC_STATUS")
        // The sound plays only when push_type is present, is not "news", and MUSIC_STATUS is true;
        // a missing push_type or "news" never plays it.
        if (push_type != null && push_type != "news" && musicStatus){
            try {
                // prepare loads the resource synchronously before start. mp is assigned only after
                // the whole apply block succeeds, so if it throws, mp keeps its previous value.
                mp = MediaPlayer().apply {
                    val alarmUri = Uri.parse("android.resource://$packageName/raw/aa")
                    setDataSource(this@FcmService, alarmUri)
                    prepare()
                    start()
                    setOnCompletionListener {
                        release()
                        // The identity check stops an older sound's completion from clearing a
                        // newer player.
                        if (mp === this) mp = null
                    }
                }
                // This caps playback at ten seconds even if the sound is still playing.
                mp?.let { handler.postDelayed(releasePlayerRunnable(it), 10000) }
            } catch (e: Exception) {
                // A sound failure is only logged; the notification is still shown.
                Log.e(TAG, "播放音效時發生錯誤: ${e.message}")
            }
        }

        // 請通知管理器 顯示通知
        showNotify(title, message);
    }

    /** 函數，用戶要求創建一個通知渠道 */
    private fun createNotificationChannel(mCtx: Context) {
        // 通知渠道的名稱
        val name: CharSequence = "myID"
        // 渠道的描述
        val description = "myChannel"
        // 渠道的重要性 -IMPORTANCE_HIGH
        val importance: Int = NotificationManager.IMPORTANCE_HIGH
        // 創建渠道 CHANNEL_ID
        val channel = NotificationChannel("CHANNEL_ID", name, importance)
        // 設置渠道描述
        channel.description = description
        // 顯示角標
        channel.setShowBadge(true)
        // 允許通知燈
        channel.enableLights(true)
        // 請在 Manager 註冊渠道
        val notificationManager =
            mCtx.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Runs for every notification; registering an existing channel ID again does not add a
        // second channel.
        notificationManager.createNotificationChannel(channel)
    }

    /** 函數，創建 LocalNotification */
    private fun showNotify(title: String, msg: String) {
        // 取得 context
        val mCtx: Context = this@FcmService

        // 長文字樣式
        val bigTextStyle = NotificationCompat.BigTextStyle()
        // The expanded view shows the whole message. The vibration pattern below alternates wait
        // and buzz durations in milliseconds: wait 1000, buzz 500, wait 1000, buzz 400, down to a
        // final 100 ms buzz.
        bigTextStyle.bigText(msg)

        // 建立推播內容
        val mBuilder: NotificationCompat.Builder = NotificationCompat.Builder(mCtx, "CHANNEL_ID")
            .setContentTitle(title)
            .setContentText(msg)
            .setTicker(msg)
            .setWhen(System.currentTimeMillis())
            .setDefaults(NotificationCompat.DEFAULT_SOUND)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setVibrate(
                longArrayOf(
                    1000, 500, 1000, 400, 1000, 300,
                    1000, 200, 1000, 100
                )
            )
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    this.resources,
                    R.mipmap.ic_launcher_foreground
                )
            )
            .setSmallIcon(R.mipmap.ic_launcher_foreground)
            .setColor(getColor(R.color.dark_green2))
            .setStyle(bigTextStyle)
            .setLights(Color.BLACK, 10, 10)

        // 當使用者點擊資訊時，設定要打開我們的 APP
        val resultIntent = Intent(mCtx, MainActivity::class.java)
        // Request code 0 and the same intent are used every time, so all notifications share one
        // PendingIntent.
        val resultPi: PendingIntent = PendingIntent.getActivity(
            mCtx, 0, resultIntent,
            PendingIntent.FLAG_MUTABLE
        )

        mBuilder.setContentIntent(resultPi)

        // 請根據資訊ChannelID 建立對應的渠道
        createNotificationChannel(mCtx)

        // 請通知管理器 顯示資訊
        val notificationManager = NotificationManagerCompat.from(mCtx)

        // 以目前時間作為通知 ID
        val id = System.currentTimeMillis().toInt()
        // toInt keeps the low 32 bits of the millisecond clock, so messages arriving at different
        // times get separate notifications instead of replacing one another.
        notificationManager.notify(id, mBuilder.build())
    }
}
