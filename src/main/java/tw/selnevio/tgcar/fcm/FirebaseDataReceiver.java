/*
 * Handles incoming push broadcasts and logs every extra. It joins six notification fields into one
 * comma-separated string stored under "mess" in the "data" preferences. It then plays the raw aa
 * sound and increments a stored message count that is shown as the launcher badge. The static mp
 * refers to the most recent player; each player gets a delayed release runnable and a completion
 * listener. Playback and the counter update share one try block, so a failure in audio setup skips
 * the count increment.
 */
package tw.selnevio.tgcar.fcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.legacy.content.WakefulBroadcastReceiver;

import tw.selnevio.tgcar.R;

public class FirebaseDataReceiver extends WakefulBroadcastReceiver{

    private Handler handler = new Handler();
    private final String TAG = "FirebaseDataReceiver";
    public static MediaPlayer mp;
    private static final int SOUND_COUNT = 2;
    private SoundPool soundPool;
    private int sneezeId;

    /**
     * Posted 10 seconds after playback starts; releases the player it was posted for, not the one
     * the static mp refers to by then.
     */
    Runnable releasePlayerRunnable(final MediaPlayer player) {
        return new Runnable() {
            @Override
            public void run() {
                if (player != null) {
                    player.release();
                }
            }
        };
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {

        Log.d(TAG, "I'm in!!!");
        SharedPreferences prefs = null;
        prefs = context.getSharedPreferences("data", Context.MODE_PRIVATE);

        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                Log.e(TAG, "Key: " + key + " Value: " + value);
            }
            //message推播來的訊息
            String message_arr = intent.getExtras().get("gcm.notification.body") + "," + intent.getExtras().get("gcm.notification.push_type") + "," + intent.getExtras().get("gcm.notification.seq") + "," + intent.getExtras().get("gcm.notification.news_id") + "," + intent.getExtras().get("gcm.notification.x") + "," + intent.getExtras().get("gcm.notification.y");
            // commit writes synchronously, so the string is stored before playback starts.
            prefs.edit().putString("mess", message_arr).commit();
            Log.d("推播過來的訊息", message_arr);
            int in = 0;
            //聲音
            try {
                //設為多媒體音量
                AudioManager amanager=(AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
                // Raises the media stream volume by one step and shows the volume UI, since a
                // MediaPlayer plays on the media stream by default.
                amanager.adjustStreamVolume(AudioManager.STREAM_MUSIC , AudioManager.ADJUST_RAISE , AudioManager.FLAG_SHOW_UI);
                mp =  new MediaPlayer();
                Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/aa");
                mp.setDataSource(context, uri);
                mp.prepare();
                mp.start();
                handler.postDelayed(releasePlayerRunnable(mp), 10000);

                // The counter reads as 0 when unset, so the first message stores 1 and sets the
                // badge to 1, and the next stores 2.
                if ( prefs.getInt("in", 0) != 0) {
                    in = prefs.getInt("in", 0);
                }
                in++;
                prefs.edit().putInt("in", in).commit();
                Log.d("訊息筆數", String.valueOf(in));
                BadgeUtil.setBadgeCount(context, in, R.mipmap.ic_launcher);

                Log.d("訊息筆數", String.valueOf(in));
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("訊息筆數m", e.toString());
            }
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    player.release();
                }
            });
        }
    }
}
