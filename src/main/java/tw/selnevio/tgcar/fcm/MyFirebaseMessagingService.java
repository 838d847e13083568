/*
 * Handles incoming push data messages. For each message whose push_type is present and not the
 * text "null", it may play a short sound, raises a stored count passed to BadgeUtil.setBadgeCount,
 * saves the joined fields under "mess", and posts a system notification that opens MainActivity.
 * Unless the app's recorded status is "暫停中", it also shows an in-app dialog on the activity held
 * by Config. The dialog is posted through a handler made when the service is built, so the
 * background message callback can reach the main thread. The dialog's positive button opens
 * NewsActivity for news pushes and MapActivity for every other type, after finishing screens
 * chosen by Config.getStr_whether_off(), while the "data" preferences file carries "fcm_music",
 * the running count "in" and the pending "mess" between calls.
 */
package tw.selnevio.tgcar.fcm;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import tw.selnevio.tgcar.R;
import tw.selnevio.tgcar.activity.AreaActivity;
import tw.selnevio.tgcar.activity.ConnectionActivity;
import tw.selnevio.tgcar.activity.DistrictActivity;
import tw.selnevio.tgcar.activity.FavouriteActivity;
import tw.selnevio.tgcar.activity.HolidayActivity;
import tw.selnevio.tgcar.activity.ListActivity;
import tw.selnevio.tgcar.activity.MainActivity;
import tw.selnevio.tgcar.activity.Map2Activity;
import tw.selnevio.tgcar.activity.MapActivity;
import tw.selnevio.tgcar.activity.NewsActivity;
import tw.selnevio.tgcar.activity.OpinionActivity;
import tw.selnevio.tgcar.activity.Opinion_contentActivity;
import tw.selnevio.tgcar.activity.OtherActivity;
import tw.selnevio.tgcar.activity.QaActivity;
import tw.selnevio.tgcar.activity.SetFavouriteActivity;
import tw.selnevio.tgcar.activity.Web2Activity;
import tw.selnevio.tgcar.activity.WebActivity;
import tw.selnevio.tgcar.data.Config;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private final String TAG = "FirebaseDataReceiver";
    /**
     * Created while the service is built, which happens on the main thread, so the delayed player
     * release in onMessageReceived runs there rather than on the message thread.
     */
    private Handler handler = new Handler();
    /**
     * Next notification id: sendNotification posts with it and then increments it, so pushes get
     * ids 1, 2, 3 and so on and earlier notifications stay instead of being replaced. Being
     * static, it lasts only as long as the process.
     */
    private static int i = 1; //顯示通知欄
    private static String mmtime="";
    /**
     * Passed to setWhen on the compat path; nothing in this class gives it another value, so those
     * notifications carry a time of 0.
     */
    private long long_time=0;
    /**
     * Last player started for a sound message; public and static, so the reference outlives the
     * service instance.
     */
    public static MediaPlayer mp;
    /**
     * Reassigned from the "data" file at the start of every message.
     */
    SharedPreferences sharedPreferences;
    /**
     * Its looper is the main one because the field is set while the service is built. A posted
     * Runnable runs as the message callback in dispatchMessage, so this handleMessage override
     * does not run for getAlertDialog's post.
     */
    protected Handler threadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if( Thread.currentThread().isInterrupted()){
                return;
            }
        }
    };

    /**
     * Releases the player it was posted for when it fires, ending playback started in
     * onMessageReceived, even when a later message has replaced mp.
     */
    Runnable releasePlayerRunnable(final MediaPlayer player) {
        return new Runnable() {
            @Override
            public void run() {
                if(player!=null){
                    player.release();
                }
            }
        };
    }

    public MyFirebaseMessagingService() {
        super();
    }
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {

            sharedPreferences = getSharedPreferences("data", MODE_PRIVATE);
            // Null when the message carries no body.
            String str_MESSAGE = remoteMessage.getData().get("body");
            Map data = remoteMessage.getData();
            // A missing push_type makes get return null, so the equals call throws and the outer
            // catch only logs it; only a present value other than the text "null" is handled
            // further.
            if (data != null && !((String)data.get("push_type")).equals("null")) {
                // A missing "fcm_music" key counts as "1", so sound is on until that key holds
                // another value.
                boolean  fcm_music_check= sharedPreferences.getString("fcm_music", "1").equals("1");
                if (!((String)data.get("push_type")).equals("news")&&fcm_music_check){//push_type是"news"就不播放
                    // Each sound message replaces the static player reference; the runnable and
                    // listener release the player they were set up for.
                    mp = new MediaPlayer();
                    // Addresses the raw resource "aa" packaged with the app through an
                    // android.resource URI built from the package name.
                    Uri uri = Uri.parse("android.resource://" + getPackageName() + "/raw/aa");
                    mp.setDataSource(this, uri);
                    // prepare blocks until the resource is ready; a failure in setDataSource or
                    // prepare goes to the outer catch and skips the count, notification and
                    // dialog.
                    mp.prepare();
                    mp.start();
                    // Frees this player 10 seconds later on the main-thread handler, whether or
                    // not the clip has ended.
                    handler.postDelayed(releasePlayerRunnable(mp), 10000);
                    // Frees the player once the clip finishes playing.
                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {//播放結束後釋放資源
                        @Override
                        public void onCompletion(MediaPlayer player) {
                            player.release();
                        }
                    });
                }
                Log.d("訊息值", "Xxxx");
                // The count starts at 0 when "in" is absent and is stored plus one with a blocking
                // commit, so the first message stores 1 and the fourth stores 4.
                int in = 0;
                if (sharedPreferences.getInt("in", 0) != 0) {
                    in = sharedPreferences.getInt("in", 0);
                }
                in++;
                sharedPreferences.edit().putInt("in", in).commit();
                // A failure in the badge call is swallowed, so the notification and dialog still
                // run.
                try {
                    BadgeUtil.setBadgeCount(this, in, R.mipmap.ic_launcher);//桌面顯示值
                    Log.d("訊息筆數", String.valueOf(in));
                } catch (Exception ee) {
                }

                Log.d("訊息值", remoteMessage.getData().get("body"));
                // Example with body "Truck near", type "car" and no other keys: the result is
                // "Truck near,car,null,null,null,null,null", since a missing key is joined as the
                // text "null".
                String mess = remoteMessage.getData().get("body") + "," + remoteMessage.getData().get("push_type") + "," + remoteMessage.getData().get("seq") + "," + remoteMessage.getData().get("news_id") + "," + remoteMessage.getData().get("x") + "," + remoteMessage.getData().get("y") + "," + remoteMessage.getData().get("ADSTR");
                Log.d("訊息值2", mess);
                // Saved before the notification and dialog steps, and cleared only after the
                // dialog is queued, so while the app is paused the last message stays in "mess".
                sharedPreferences.edit().putString("mess", mess).commit();

                // The body is the visible text, and the joined string goes to MainActivity as the
                // key.
                sendNotification(str_MESSAGE, i, mess);//訊息值及id
                NotificationManager myNM = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // The value just written holds six commas, so it is not empty at this point.
                if (!sharedPreferences.getString("mess", "").equals("")) {

                    // The fields are taken from the message itself in the order above (a missing
                    // key as the text "null"), not split back out of the joined text, so a comma in
                    // the body or an empty last field shifts or drops no index.
                    String[] arrlist_s = {String.valueOf(data.get("body")), String.valueOf(data.get("push_type")), String.valueOf(data.get("seq")), String.valueOf(data.get("news_id")), String.valueOf(data.get("x")), String.valueOf(data.get("y")), String.valueOf(data.get("ADSTR"))};
                    // While the status is "暫停中" no dialog is queued and both "mess" and the posted
                    // notifications stay; otherwise "mess" is emptied and every notification of
                    // the app is cancelled, including the one just posted.
                    if (!Config.getStr_Activitystatus().equals("暫停中")) {
                        // The dialog is only queued here and built later on the main thread, so
                        // the clearing and cancelling below happen before the user sees it.
                        getAlertDialog(Config.getInstance().getContext_Activityname(), "推播訊息", arrlist_s);
                        sharedPreferences.edit().putString("mess", "").commit();
                        myNM.cancelAll();
                        Log.d("推播","清除資料");
                    }
                }
            }
            Log.d("訊息值2", str_MESSAGE);
        } catch (Exception ex) {
            // Any failure above ends handling of the message with only this log entry.
            Log.d("訊息值錯誤", ex.toString());
        }
    }


    /**
     * Posts one notification with id i showing MESS; tapping it starts MainActivity with MESS as
     * "mess" and key as "mkey". The static counter, not the parameter, is incremented afterwards,
     * so the next caller gets the next number.
     */
    public void sendNotification(String MESS, int i, String key) {
        try {
            NotificationManager myNM = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            Intent mainIntent = new Intent();
            mainIntent.setClass(this, MainActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK); //開新工作並清除原有堆疊
            Bundle bundleRet = new Bundle();
            bundleRet.putString("mess", MESS);
            bundleRet.putString("mkey", key);
            Log.d("推播", "內容2" + MESS + "KEY2" + key + "i" + i + "MMI" + MyFirebaseMessagingService.i);
            mainIntent.putExtras(bundleRet);
            // The request code is the current time in milliseconds cut to an int, so notifications
            // made in different milliseconds get separate PendingIntents, each with its own
            // extras, rather than matching one intent with a single set of extras.
            PendingIntent contentIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), mainIntent, PendingIntent.FLAG_MUTABLE);//以目前時間作為requestCode
            // From API 16 up the compat builder is used, and the full body shows in the expanded
            // big-text view.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                NotificationCompat.Builder myNB = new NotificationCompat.Builder(this);
                NotificationCompat.BigTextStyle bts = new NotificationCompat.BigTextStyle();
                bts.bigText(MESS);
                // Auto-cancel is off, so tapping leaves the notification in the shade until the
                // dialog path cancels all.
                myNB = new NotificationCompat.Builder(this).
                        setWhen(long_time)
                        .setAutoCancel(false)
                        .setContentTitle("台中清潔車 ")
                        .setContentText(MESS)
                        .setStyle(bts);

                // From API 21 the small icon is the car drawable tinted with the app green, and
                // the large icon is a bitmap made from the launcher icon.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //版號>=5.0
                    myNB.setColor(Color.parseColor("#3eb134"))
                            .setSmallIcon(R.drawable.whitecar_72);
                    BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(R.drawable.whitecar_72);
                    Bitmap bp = (bd).getBitmap();
                    // The launcher icon has to be a BitmapDrawable for getBitmapm's cast;
                    // otherwise the exception lands in this method's catch and nothing is posted.
                    myNB.setLargeIcon(getBitmapm(getDrawableByVERSION(R.mipmap.ic_launcher)));

                } else {//低於5.0
                    myNB.
                            setSmallIcon(R.mipmap.ic_launcher)   //圖示
                    ;
                }
                myNB.setContentIntent(contentIntent);
                //判斷Android Oreo
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The id must match setChannelId below. Android keeps a channel's importance
                    // when the same id is created again, so calling this on every push does not
                    // reset what the user set, and high importance lets the notification make
                    // sound and pop up.
                    NotificationChannel channel = new NotificationChannel("台中清潔車", "台中清潔車", NotificationManager.IMPORTANCE_HIGH);
                    channel.setDescription("最重要的人");
                    //設定顯示LED燈號
                    channel.enableLights(true);
                    channel.enableVibration(true);
                    myNB.setChannelId("台中清潔車");
                    myNM.createNotificationChannel(channel);
                }
                // Posted with the value passed in, before the static counter moves on.
                myNM.notify(i, myNB.build());

                MyFirebaseMessagingService.i++;
            } else {//低於4.1

                // Below API 16 the platform builder is used, and the tap intent is attached only
                // while the status is "暫停中", so otherwise tapping opens nothing.
                Notification.Builder bulider = new Notification.Builder(this);

                bulider
                        .setTicker(MESS)
                        .setWhen(System.currentTimeMillis())
                        .setAutoCancel(false)
                        .setContentTitle("台中清潔車 ")
                        .setContentText(MESS);
                bulider.setSmallIcon(R.mipmap.ic_launcher);
                if (Config.getInstance().getStr_Activitystatus().equals("暫停中")) {
                    bulider.setContentIntent(contentIntent);
                }
                // getNotification is the builder call that the platform offers on these old
                // versions.
                myNM.notify(i, bulider.getNotification());
                MyFirebaseMessagingService.i++;
            }
        } catch (Exception ex) {
            Log.d("產生錯誤", ex.toString());
        }
    }

    /**
     * Queues a dialog on threadHandler showing arrlist_s[0] under title. arrlist_s must hold seven
     * entries in the order body, push_type, seq, news_id, x, y, ADSTR, and context must be an
     * activity, because the non-news path casts it to Activity.
     */
    public void getAlertDialog(Context context, String title, String[] arrlist_s) {
        Runnable runnableStart = new Runnable() {
            public void run() {
                String mess = arrlist_s[0];
                String GO_mess = "前往地圖";
                // News messages open the news page with index 3 parsed as an int N_ID. All other
                // types open the map with indexes 4 and 5 parsed as doubles when the message has
                // them.
                if (arrlist_s[1].equals("news")) {//新聞，給號碼前往新聞
                    GO_mess = "前往最新消息";
                }
                // Built and shown inside the posted runnable, so an exception here, for example
                // from a context that cannot host a window, is not caught by onMessageReceived.
                AlertDialog alert = new AlertDialog.Builder(context)
                        .setTitle(title)
                        .setMessage(mess)
                        .setPositiveButton(GO_mess, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                if (arrlist_s[1].equals("news")) {
                                    Intent intent = new Intent();
                                    intent.setClass(context, NewsActivity.class);
                                    Bundle bundleRet = new Bundle();
                                    // news_id "12" gives N_ID 12; the text "null" for a missing id
                                    // throws NumberFormatException inside this click handler.
                                    bundleRet.putInt("N_ID", Integer.parseInt(arrlist_s[3]));
                                    bundleRet.putString("mess", "");
                                    intent.putExtras(bundleRet);
                                    context.startActivity(intent);
                                    // Config.getStr_whether_off() holds a one-letter code naming
                                    // the screens to close. "A" closes none, and any other letter
                                    // finishes the static instance of each activity listed in its
                                    // block. A close inside a try goes on quietly when that
                                    // instance is absent, while a bare close throws out of the
                                    // handler when the instance is null. The news page is started
                                    // before these closes.
                                    if (!Config.getStr_whether_off().equals("A")) {
                                        if (Config.getStr_whether_off().equals("B")) { //關閉清單地圖頁面
                                            try {
                                                ListActivity.instance.finish();
                                            } catch (Exception ex) {
                                            }
                                            try {
                                                MapActivity.instance.finish();
                                            } catch (Exception ex) {
                                            }
                                            try {
                                                Map2Activity.instance.finish();
                                            } catch (Exception ex) {
                                            }
                                            try {
                                                HolidayActivity.instance.finish();
                                            } catch (Exception ex) {
                                            }
                                        }
                                        if (Config.getStr_whether_off().equals("C"))//關閉區域頁面
                                        {
                                            AreaActivity.instance.finish();
                                            OtherActivity.instance.finish();
                                        }
                                        if (Config.getStr_whether_off().equals("D"))//關閉聯絡頁面
                                        {
                                            ConnectionActivity.instance.finish();
                                            try {
                                                OtherActivity.instance.finish();
                                            } catch (Exception ex) {
                                            }

                                        }
                                        if (Config.getStr_whether_off().equals("E"))//關閉行政區頁面
                                        {
                                            DistrictActivity.instance.finish();
                                            try {
                                                OtherActivity.instance.finish();
                                            } catch (Exception ex) {
                                            }

                                            try {
                                                NewsActivity.instance.finish();
                                            } catch (Exception ex) {
                                            }

                                        }

                                        if (Config.getStr_whether_off().equals("F"))//關閉好友頁面
                                        {
                                            FavouriteActivity.instance.finish();
                                        }
                                        if (Config.getStr_whether_off().equals("G"))//關閉節日頁面
                                        {
                                            HolidayActivity.instance.finish();

                                        }
                                        // Same comment as "G", but this code closes both the
                                        // holiday page and the second map page.
                                        if (Config.getStr_whether_off().equals("H"))//關閉節日頁面
                                        {
                                            HolidayActivity.instance.finish();
                                            Map2Activity.instance.finish();
                                        }
                                        if (Config.getStr_whether_off().equals("I"))//關閉地圖頁面
                                        {
                                            MapActivity.instance.finish();
                                        }

                                        if (Config.getStr_whether_off().equals("J"))//關閉新聞頁面
                                        {
                                            NewsActivity.instance.finish();
                                        }
                                        if (Config.getStr_whether_off().equals("K"))//關閉意見頁面
                                        {
                                            OtherActivity.instance.finish();
                                            OpinionActivity.instance.finish();
                                            Opinion_contentActivity.instance.finish();

                                        }
                                        if (Config.getStr_whether_off().equals("L"))//關閉意見頁面
                                        {
                                            OtherActivity.instance.finish();
                                            OpinionActivity.instance.finish();
                                        }
                                        if (Config.getStr_whether_off().equals("M"))//關閉其他頁面
                                        {
                                            OtherActivity.instance.finish();
                                        }
                                        if (Config.getStr_whether_off().equals("N"))//關閉網頁一頁面
                                        {
                                            try {
                                                OtherActivity.instance.finish();
                                            } catch (Exception ex) {
                                            }
                                            WebActivity.instance.finish();
                                        }
                                        if (Config.getStr_whether_off().equals("O"))//關閉問答頁面
                                        {
                                            OtherActivity.instance.finish();
                                            QaActivity.instance.finish();
                                        }
                                        if (Config.getStr_whether_off().equals("P"))//關閉網頁2頁面
                                        {
                                            OtherActivity.instance.finish();
                                            Web2Activity.instance.finish();
                                        }
                                        if (Config.getStr_whether_off().equals("R"))//關閉好友設定頁面
                                        {
                                            FavouriteActivity.instance.finish();
                                            SetFavouriteActivity.instance.finish();
                                        }
                                    }
                                } else {
                                    // For non-news pushes, any code other than "A" first finishes
                                    // the dialog's own activity and then applies the same
                                    // letter-by-letter closes as the news branch.
                                    if (!Config.getStr_whether_off().equals("A")) {
                                        ((Activity) context).finish();
                                        if (Config.getStr_whether_off().equals("B")) { //關閉清單地圖頁面
                                            try {
                                                ListActivity.instance.finish();
                                            } catch (Exception ex) {
                                            }
                                            try {
                                                MapActivity.instance.finish();
                                            } catch (Exception ex) {
                                            }
                                            try {
                                                Map2Activity.instance.finish();
                                            } catch (Exception ex) {
                                            }
                                            try {
                                                HolidayActivity.instance.finish();
                                            } catch (Exception ex) {
                                            }
                                        }
                                        if (Config.getStr_whether_off().equals("C"))//關閉區域頁面
                                        {
                                            AreaActivity.instance.finish();
                                            OtherActivity.instance.finish();
                                        }
                                        if (Config.getStr_whether_off().equals("D"))//關閉聯絡頁面
                                        {
                                            ConnectionActivity.instance.finish();
                                            try {
                                                OtherActivity.instance.finish();
                                            } catch (Exception ex) {
                                            }

                                        }
                                        if (Config.getStr_whether_off().equals("E"))//關閉行政區頁面
                                        {
                                            DistrictActivity.instance.finish();
                                            try {
                                                OtherActivity.instance.finish();
                                            } catch (Exception ex) {
                                            }

                                            try {
                                                NewsActivity.instance.finish();
                                            } catch (Exception ex) {
                                            }

                                        }

                                        if (Config.getStr_whether_off().equals("F"))//關閉好友頁面
                                        {
                                            FavouriteActivity.instance.finish();
                                        }
                                        if (Config.getStr_whether_off().equals("G"))//關閉節日頁面
                                        {
                                            HolidayActivity.instance.finish();

                                        }
                                        if (Config.getStr_whether_off().equals("H"))//關閉節日頁面
                                        {
                                            HolidayActivity.instance.finish();
                                            Map2Activity.instance.finish();
                                        }
                                        if (Config.getStr_whether_off().equals("I"))//關閉地圖頁面
                                        {
                                            MapActivity.instance.finish();
                                        }

                                        if (Config.getStr_whether_off().equals("J"))//關閉新聞頁面
                                        {
                                            NewsActivity.instance.finish();
                                        }
                                        if (Config.getStr_whether_off().equals("K"))//關閉意見頁面
                                        {
                                            OtherActivity.instance.finish();
                                            OpinionActivity.instance.finish();
                                            Opinion_contentActivity.instance.finish();

                                        }
                                        if (Config.getStr_whether_off().equals("L"))//關閉意見頁面
                                        {
                                            OtherActivity.instance.finish();
                                            OpinionActivity.instance.finish();
                                        }
                                        if (Config.getStr_whether_off().equals("M"))//關閉其他頁面
                                        {
                                            OtherActivity.instance.finish();
                                        }
                                        if (Config.getStr_whether_off().equals("N"))//關閉網頁一頁面
                                        {
                                            try {
                                                OtherActivity.instance.finish();
                                            } catch (Exception ex) {
                                            }
                                            WebActivity.instance.finish();
                                        }
                                        if (Config.getStr_whether_off().equals("O"))//關閉問答頁面
                                        {
                                            OtherActivity.instance.finish();
                                            QaActivity.instance.finish();
                                        }
                                        if (Config.getStr_whether_off().equals("P"))//關閉網頁2頁面
                                        {
                                            OtherActivity.instance.finish();
                                            Web2Activity.instance.finish();
                                        }
                                        if (Config.getStr_whether_off().equals("R"))//關閉好友設定頁面
                                        {
                                            FavouriteActivity.instance.finish();
                                            SetFavouriteActivity.instance.finish();
                                        }
                                    }
                                    // The map is started only after the closes above, with x and y
                                    // when the message has them, seq and ADSTR passed as PNTMSG,
                                    // and "mess" set empty.
                                    Intent intent = new Intent();
                                    intent.setClass(context, MapActivity.class);
                                    Bundle bundleRet = new Bundle();
                                    // Coordinates are added only when both x and y are present;
                                    // "120.6" parses to 120.6, and a non-numeric value throws
                                    // NumberFormatException inside the click handler.
                                    if (!arrlist_s[4].equals("null") && !arrlist_s[5].equals("null")) {//沒有座標就不帶
                                        bundleRet.putDouble("x", Double.parseDouble(arrlist_s[4]));
                                        bundleRet.putDouble("y", Double.parseDouble(arrlist_s[5]));
                                    }
                                    bundleRet.putString("PNTMSG", arrlist_s[6]);
                                    bundleRet.putString("seq", arrlist_s[2]);
                                    bundleRet.putString("mess", "");
                                    intent.putExtras(bundleRet);
                                    context.startActivity(intent);
                                }

                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            // Cancel only dismisses the dialog; "mess" was already emptied and the
                            // notifications cancelled before the dialog appeared.
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        })
                        .show();

            }
        };
        // onMessageReceived does not wait for this runnable, so it returns, clears "mess" and
        // cancels notifications before the dialog is built.
        threadHandler.post(runnableStart);

    }

    /**
     * From API 21 the drawable is loaded with the service theme; older versions use the overload
     * without a theme.
     */
    private Drawable getDrawableByVERSION(int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return this.getResources().getDrawable(id, this.getTheme());
        } else {
            return this.getResources().getDrawable(id);
        }
    }

    /**
     * Casts to BitmapDrawable, so any other drawable type throws ClassCastException to the caller.
     */
    private Bitmap getBitmapm(Drawable drawable) {
        BitmapDrawable bd = (BitmapDrawable) drawable;
        Bitmap bitmap = bd.getBitmap();

        // Width and height are taken unchanged, so a 192×192 icon gives a 192×192 result.
        int dstWidth = bitmap.getWidth();
        int dstHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();

        // Starts at (0,0) and spans the full size through an identity Matrix with filtering on, so
        // the result keeps the source's size and pixels.
        Bitmap dstBitmap = Bitmap.createBitmap(
                bitmap,//傳入原圖
                0, 0,//圖像裁剪起始點
                dstWidth, dstHeight,//圖像裁剪大小
                matrix,
                true);
        return dstBitmap;
    }


}
