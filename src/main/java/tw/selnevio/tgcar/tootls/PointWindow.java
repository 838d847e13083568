/*
 * Info window for one collection point (a QueryMap_DATA) on the MapActivity map. Opening it looks
 * up its views, fills them from the point data, wires each button either to a MapActivity method
 * or to a form POST made here, and requests arrival times at once. Two tabs switch the shown date,
 * vehicle ID, arrival text and find-car icon between the CAR/RECAR pair and the RCAR/RERCAR pair.
 * tabPosition records the current tab and is read by findCar, the dynamic button and each
 * arrival-time reply. Every getData reply starts a countdown on the main-looper Handler that calls
 * getData again, and onClose stops it.
 */
package tw.selnevio.tgcar.tootls;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.location.Location;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Objects;

import okhttp3.FormBody;

import org.osmdroid.api.IMapController;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.infowindow.InfoWindow;

import tw.selnevio.tgcar.Marker.PointMarker;
import tw.selnevio.tgcar.R;
import tw.selnevio.tgcar.activity.DynamicActivity;
import tw.selnevio.tgcar.activity.MapActivity;
import tw.selnevio.tgcar.data.Config;
import tw.selnevio.tgcar.data.WS.getArrTime;
import tw.selnevio.tgcar.data.WS.setFavorites;
import tw.selnevio.tgcar.data.queryMap.QueryMap_DATA;

public class PointWindow extends InfoWindow {
    private ImageView imgNavigation;
    private ImageView image_p1, image_p2, image_p3, image_p4, image_p5;
    public TextView txtDynamic, txtReciprocal;
    private LinearLayout ll01, ll02;
    MapActivity activity;
    public TextView txtArea, tv_p2, tv_p3, tv_p5, tv_p6, tv_p7, tv_delay;
    private LinearLayout LinearLayout_delay, llArrivalTime;
    private TabLayout tabLayout;
    private MapView mapView;
    private HashMap<String, String> FavouriteMap;
    private QueryMap_DATA queryMap_DATA;
    private Float density;
    /**
     * 0 selects the CAR/RECAR values and 1 the RCAR/RERCAR values; set only by tabListener.
     */
    private int tabPosition = 0;
    /**
     * Countdown value shown in txtReciprocal; each getData reply, success or failure, resets it to
     * 20 before restarting the countdown.
     */
    int number = 20;
    /**
     * Filled from the last DATA entry of a getArrTime reply; only DTIME and DRTIME are displayed,
     * by setCar and setRCar.
     */
    String TIME = "", FTIME = "", RTIME = "", ATIME = "", RATIME = "", DTIME = "", DRTIME = "";
    /**
     * Bound to the main looper so countdown ticks run on the UI thread;
     * removeCallbacksAndMessages(null) drops every pending tick at once.
     */
    private Handler handler;
    /**
     * Built once so that onClose removes the same listener object that onOpen added; a new
     * instance on each open could not be removed.
     */
    private final TabLayout.OnTabSelectedListener tabListener;

    public void setOnCarLicenceClickListener(OnCarLicenceClickListener listener) {
        this.listener = listener;
    }

    private OnCarLicenceClickListener listener;

    public interface OnCarLicenceClickListener {
        void onCarLicenceClick(String str);
    }

    public PointWindow(Context context, int layoutResId, MapView mapView, QueryMap_DATA queryMap_DATA) {
        super(layoutResId, mapView);
        // The context must be a MapActivity, or this cast throws ClassCastException.
        activity = (MapActivity) context;
        this.queryMap_DATA = queryMap_DATA;
        this.mapView = mapView;
        handler = new Handler(activity.getMainLooper());
        tabListener = tabListener();
    }

    @Override
    public void onOpen(Object item) {
        // Re-read on every open; it scales the dialog sizes set further down.
        density = Config.getInstance().getDensity();
        image_p1 = mView.findViewById(R.id.image_p1);
        image_p2 = mView.findViewById(R.id.image_p2);
        image_p3 = mView.findViewById(R.id.image_p3);
        image_p4 = mView.findViewById(R.id.image_p4);
        image_p5 = mView.findViewById(R.id.image_p5);
        imgNavigation = mView.findViewById(R.id.navigation_img);
        txtDynamic = mView.findViewById(R.id.btnDynamic);
        tv_p2 = mView.findViewById(R.id.tv_p2);
        tv_p3 = mView.findViewById(R.id.tv_p3);
        txtArea = mView.findViewById(R.id.txtArea);
        tv_p5 = mView.findViewById(R.id.tv_p5);
        tv_p6 = mView.findViewById(R.id.tv_p6);
        tv_p7 = mView.findViewById(R.id.tv_p7);
        tv_delay = mView.findViewById(R.id.tv_delay);
        txtReciprocal = mView.findViewById(R.id.txtReciprocal);
        LinearLayout_delay = mView.findViewById(R.id.LinearLayout_delay);
        llArrivalTime = mView.findViewById(R.id.llArrivalTime);
        ll01 = mView.findViewById(R.id.ll01);
        ll02 = mView.findViewById(R.id.ll02);
        // The second tab's area is hidden when RTIME is empty or the no-collection text; INVISIBLE
        // keeps its space in the layout.
        if (queryMap_DATA.getRTIME().equals("無清運") || queryMap_DATA.getRTIME().equals("")) {
            ll02.setVisibility(View.INVISIBLE);
        } else {
            ll02.setVisibility(View.VISIBLE);
        }
        TabItem tab01 = mView.findViewById(R.id.tab01);
        TabItem tab02 = mView.findViewById(R.id.tab02);
        tabLayout = mView.findViewById(R.id.tabLayout);
        // Taps on the two areas select tabs 0 and 1, and that selection drives tabListener.
        ll01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Objects.requireNonNull(tabLayout.getTabAt(0)).select();
            }
        });
        ll02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Objects.requireNonNull(tabLayout.getTabAt(1)).select();
            }
        });
        tabLayout.addOnTabSelectedListener(tabListener);
        // Selects tab 0 through the same path a tap takes; the lines below also set the tab-0
        // texts directly.
        ll01.performClick();
        tv_p5.setText(queryMap_DATA.getDATE());
        // A non-empty RECAR replaces CAR; findCar, tabListener and the dynamic button apply the
        // same rule.
        if (queryMap_DATA.getRECAR().equals("")) {
            tv_p2.setText(queryMap_DATA.getCAR());//車牌號碼
        } else {
            tv_p2.setText(queryMap_DATA.getRECAR());
        }
        txtArea.setText(queryMap_DATA.getAREA());
        tv_p3.setText(queryMap_DATA.getCAPTION() + "(" + queryMap_DATA.getTASK() + ")");//地址(名稱)
        tv_p6.setText(queryMap_DATA.getARRTIME());
        // ORs the underline flag into the existing flags so the other paint flags stay set.
        tv_p6.setPaintFlags(tv_p6.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tv_p7.setText(queryMap_DATA.getRCY());
        //車機資訊列
        image_p1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.loadingDialog.setTitle("讀取資料");
                activity.loadingDialog.setMessage("請稍後");
                activity.loadingDialog.show();
                activity.getData4(queryMap_DATA.getSEQ(), queryMap_DATA.getADSTR());
            }
        });
        image_p2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops any pending countdown tick before the manual refresh; the getData reply
                // starts a new countdown, so only one runs.
                handler.removeCallbacksAndMessages(null);
                activity.loadingDialog.setTitle("讀取資料");
                activity.loadingDialog.setMessage("請稍後");
                activity.loadingDialog.show();
                getData(queryMap_DATA.getSEQ());
            }
        });
        image_p3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findCar();
            }
        });
        image_p4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No title or message is set here, so the dialog shows whatever text it last had.
                activity.loadingDialog.show();
                activity.getData5(queryMap_DATA.getSEQ(), queryMap_DATA.getADSTR());
            }
        });
        image_p5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.loadingDialog.setTitle("讀取資料");
                activity.loadingDialog.setMessage("請稍後");
                activity.loadingDialog.show();
                getData2(queryMap_DATA.getSEQ());
            }
        });
        imgNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The destination is the CAPTION text placed in the daddr query; NEW_TASK is added
                // to the launched map intent.
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=" + (queryMap_DATA.getCAPTION())));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        });
        txtDynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the dynamic screen only when ARRTIME is not the no-collection text,
                // passing both vehicle IDs chosen by the override rule and the current tab;
                // otherwise it shows a notice dialog.
                if (!queryMap_DATA.getARRTIME().equals("無清運")) {
                    final String CAR, RCAR;
                    CAR = queryMap_DATA.getRECAR().equals("") ? queryMap_DATA.getCAR() : queryMap_DATA.getRECAR();
                    RCAR = queryMap_DATA.getRERCAR().equals("") ? queryMap_DATA.getRCAR() : queryMap_DATA.getRERCAR();
                    DynamicActivity.goDynamicActivity(activity, CAR, RCAR, tabPosition, "");
                } else {
                    activity.tv_tav.setText("非執勤服務時間!");
                    activity.dialog_take3.show();
                    // The dialog is 800 by 500 scaled by density/3: density 3 gives 800x500, and
                    // density 2 gives 533x333 after truncation.
                    activity.dialog_take3.getWindow().setLayout((int) (800 * density / 3f), (int) (500 * density / 3));
                }
            }
        });
        // 開啟時即更新預計時間
        getData(queryMap_DATA.getSEQ());
    }

    /**
     * Picks the vehicle ID for the current tab and looks for car markers whose CARID matches. On a
     * match it restores the selected point's image, closes its window, fits the point and the car
     * into view, and makes the car the selected marker. If no car matches, it shows the CARMSG
     * preference text instead.
     */
    private void findCar() {
        String car;
        if (tabPosition == 0) {
            car = queryMap_DATA.getRECAR().equals("") ? queryMap_DATA.getCAR() : queryMap_DATA.getRECAR();
        } else {
            car = queryMap_DATA.getRERCAR().equals("") ? queryMap_DATA.getRCAR() : queryMap_DATA.getRERCAR();
        }
        // Stays true only if no entry in ArrayList_car has the ID; that case opens the message
        // dialog below.
        boolean carNotFound = true;
        for (int i = 0; i < activity.ArrayList_car.size(); i++) {
            if (activity.ArrayList_car.get(i).getCARID().equals(car)) {
                carNotFound = false;
                if (activity.selectMarker != null && activity.selectMarker.getTitle() != null) {
                    // Looks for points whose SEQ equals the selected marker's title in
                    // ArrayList_point first, and searches ArrayList_point_2 only if none matched
                    // there.
                    boolean firstPage = true;
                    for (PointMarker point : activity.ArrayList_point) {
                        if (point.getSEQ().equals(activity.selectMarker.getTitle())) {
                            point.set_image(4);
                            firstPage = false;
                        }
                    }
                    if (firstPage) {
                        for (PointMarker point : activity.ArrayList_point_2) {
                            if (point.getSEQ().equals(activity.selectMarker.getTitle())) {
                                point.set_image(4);
                            }
                        }
                    }
                }
                activity.selectMarker.closeInfoWindow();
                LatLngBounds.Builder latLngBoundsBuilder = new LatLngBounds.Builder();
                latLngBoundsBuilder.include(new LatLng(activity.selectMarker.getPosition().getLatitude(), activity.selectMarker.getPosition().getLongitude()));
                latLngBoundsBuilder.include(new LatLng(activity.ArrayList_car.get(i).getPosition().getLatitude(), activity.ArrayList_car.get(i).getPosition().getLongitude()));
                LatLngBounds bounds = latLngBoundsBuilder.build();
                // The zoom level comes from the distance between the two corners of the box around
                // the point and the car.
                int zoom = adjustBoundsForMaxZoomLevel(bounds);
                // The car becomes selectMarker before its window opens; if several cars share the
                // ID, each later match repeats this block with the previous car as selectMarker.
                activity.selectMarker = activity.ArrayList_car.get(i);
                activity.selectMarker.showInfoWindow();
                IMapController mapController = mapView.getController();
                mapController.setZoom(zoom);
                mapController.setCenter(new GeoPoint(bounds.getCenter().latitude, bounds.getCenter().longitude));
                activity.carid = car;
                for (int j = 0; j < activity.ArrayList_car.size(); j++) {
                    if (activity.ArrayList_car.get(j).getCARID().equals(car)) {
                        // The icon key is STATUS and ARROW joined as strings; every car with the
                        // chosen ID is refreshed.
                        activity.ArrayList_car.get(j).setIcon(activity.geticona(activity.ArrayList_car.get(j).getSTATUS() + activity.ArrayList_car.get(j).getARROW()));
                    }
                }
            }
        }
        if (carNotFound) {
            activity.tv_tav.setText(activity.sharedPreferences.getString("CARMSG", "非服務時間!"));
            activity.dialog_take3.show();
            activity.dialog_take3.getWindow().setLayout((int) (800 * density / 3f), (int) (500 * density / 3));
        }
    }

    /**
     * Each selection first turns both tab labels gray, then turns the chosen one green and stores
     * its position. It then swaps the date, vehicle ID, arrival text and find-car icon to the
     * chosen vehicle. Reselection and unselection do nothing.
     */
    private final TabLayout.OnTabSelectedListener tabListener() {
        return new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView t1 = mView.findViewById(R.id.txt01);
                TextView t2 = mView.findViewById(R.id.txt02);
                t1.setTextColor(ContextCompat.getColor(activity, R.color.gray));
                t2.setTextColor(ContextCompat.getColor(activity, R.color.gray));
                tabPosition = tab.getPosition();
                if (tab.getPosition() == 0) {
                    t1.setTextColor(ContextCompat.getColor(activity, R.color.green));
                    tv_p5.setText(queryMap_DATA.getDATE());
                    if (queryMap_DATA.getRECAR().equals("")) {
                        tv_p2.setText(queryMap_DATA.getCAR());
                    } else {
                        tv_p2.setText(queryMap_DATA.getRECAR());
                    }
                    setCar();
                    image_p3.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.car02));
                }
                if (tab.getPosition() == 1) {
                    t2.setTextColor(ContextCompat.getColor(activity, R.color.green));
                    tv_p5.setText(queryMap_DATA.getRTIME());
                    if (queryMap_DATA.getRERCAR().equals("")) {
                        tv_p2.setText(queryMap_DATA.getRCAR());
                    } else {
                        tv_p2.setText(queryMap_DATA.getRERCAR());
                    }
                    // The second tab's visibility is checked again each time it is selected.
                    if (queryMap_DATA.getRTIME().equals("無清運") || queryMap_DATA.getRTIME().equals("")) {
                        ll02.setVisibility(View.INVISIBLE);
                    } else {
                        ll02.setVisibility(View.VISIBLE);
                    }
                    setRCar();
                    image_p3.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.car01));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
    }

    // 每秒倒數一次，倒數結束後自動重新取得資料
    private void recycleRefresh() {
        // Shows number and then decrements it: 20, 19 … 0 are shown, and the tick that leaves
        // number at -1 clicks image_p2. That is 21 one-second ticks before a refresh. A reply
        // that comes late (after a refresh tap or after the window closed) drops the running
        // countdown and starts none on a closed window, so at most one runs, and only while open.
        handler.removeCallbacksAndMessages(null);
        if (!isOpen()) return;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                txtReciprocal.setText(number-- + "");
                if (number == -1) {
                    image_p2.performClick();
                } else {
                    recycleRefresh();
                }
            }
        }, 1000);
    }

    @Override
    public void onClose() {
        // Removing the listener keeps reopened windows from stacking listeners; clearing the
        // handler stops the countdown.
        tabLayout.removeOnTabSelectedListener(tabListener);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Location.distanceBetween writes metres into results[0], and the loop over this one-element
     * array only compares that value with itself. The checks run in order and each overrides the
     * last, so the highest threshold passed wins. For 1000 m the checks for >50, >350 and >800
     * pass, giving 15; 50 m or less stays 18, and over 11000 m gives 9.
     */
    private int adjustBoundsForMaxZoomLevel(LatLngBounds bounds) {
        float[] results = new float[1];
        Location.distanceBetween(bounds.northeast.latitude, bounds.northeast.longitude,
                bounds.southwest.latitude, bounds.southwest.longitude, results);
        int distance = (int) results[0];
        for (int i = 0; i < results.length; i++) {
            Log.d("距離m", results[i] + "");
            if (distance < results[i]) {
                distance = (int) results[i];
            }
        }
        Log.d("距離多遠x", String.valueOf(distance));
        int zoom = 18;
        //距離測試
        if (distance > 50) {
            zoom = 17;
        }
        if (distance > 350) {
            zoom = 16;
        }
        if (distance > 800) {
            zoom = 15;
        }
        if (distance > 1600) {
            zoom = 14;
        }
        if (distance > 3000) {
            zoom = 13;
        }
        if (distance > 6000) {
            zoom = 12;
        }
        if (distance > 8000) {
            zoom = 11;
        }
        if (distance > 9000) {
            zoom = 10;
        }
        if (distance > 11000) {
            zoom = 9;
        }
        Log.d("距離多遠x", "Zoom" + zoom);
        return zoom;
    }

    /**
     * Posts seq, source, uid, ADSTR and the token to the arrival-time endpoint. Both callbacks
     * reset the counter and restart the countdown, so a failed request is retried after the
     * countdown too.
     */
    public void getData(String SEQ) {
        FormBody requestBody = new FormBody.Builder()
                .add("seq", SEQ)
                .add("Sou", "android")
                .add("uid", activity.uid)
                .add("ADSTR", queryMap_DATA.getADSTR())
                .add("CHKTOKEN", Config.CHKTOKEN)
                .build();
        //調用Post
        okhttpMethod.request(Config.IP + Config.getArrTime, requestBody, getArrTime.class, new okhttpMethod.IResponseListener<getArrTime>() {
            @Override
            public void onFail(String s) {
                number = 20;
                recycleRefresh();
                activity.loadingDialog.dismiss();
                Toast.makeText(activity, "更新失敗", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(getArrTime getArrTime) {
                number = 20;
                recycleRefresh();
                activity.loadingDialog.dismiss();
                Log.d("圖台上預計時間更新", new Gson().toJson(getArrTime));
                // Each entry overwrites the fields, so the last entry wins; an empty DATA list
                // leaves the earlier values unchanged.
                for (int j = 0; j < getArrTime.getDATA().size(); j++) {
                    getArrTime.DATABean dataBean = getArrTime.getDATA().get(j);
                    TIME = dataBean.getTIME();
                    FTIME = dataBean.getFTIME();
                    RTIME = dataBean.getRTIME();
                    ATIME = dataBean.getATIME();
                    DTIME = dataBean.DTIME;
                    DRTIME = dataBean.DRTIME;
                    // A non-empty RATIME gets the arrival suffix appended; an empty one clears the
                    // field.
                    if (!dataBean.getRATIME().isEmpty()) {
                        RATIME = dataBean.getRATIME() + "已到達";
                    } else {
                        RATIME = "";
                    }
                }
                // Shows the value for whichever tab is open when the reply arrives.
                if (tabPosition == 0) {
                    setCar();
                } else {
                    setRCar();
                }
            }
        });
    }

    /**
     * DTIME is empty until the first reply, so selecting tab 0 before then blanks tv_p6.
     */
    private void setCar() {
        tv_p6.setText(DTIME);
    }

    private void setRCar() {
        tv_p6.setText(DRTIME);

    }

    /**
     * Posts a CHG command with time 3 to the favourites endpoint. Only a DATA value of "OK" opens
     * the confirmation dialog; any other value just dismisses the loading dialog.
     */
    public void getData2(String seq) {
        Log.d("參數", activity.uid + "dddd");
        Log.d("參數", seq);
        Log.d("參數", queryMap_DATA.getADSTR());
        FormBody formBody = new FormBody.Builder()
                .add("CMD", "CHG")
                .add("Seq", seq)
                .add("time", "3")
                .add("Sou", "android")
                .add("uid", activity.uid)
                .add("CHKTOKEN", Config.CHKTOKEN)
                .add("ADSTR", queryMap_DATA.getADSTR())
                .build();
        okhttpMethod.request(Config.IP + Config.setFavorites, formBody, setFavorites.class, new okhttpMethod.IResponseListener<setFavorites>() {
            @Override
            public void onFail(String errorMessage) {
                activity.loadingDialog.dismiss();
                Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(setFavorites setFavorites) {
                activity.loadingDialog.dismiss();
                Log.d("加入或異動我的最愛資訊", new Gson().toJson(setFavorites));
                if (setFavorites.getDATA().equals("OK")) {
                    activity.tv_tav.setText("加入成功\n預設到點前3分鐘提醒!");
                    activity.dialog_take3.show();
                    // With no density the dialog is 800x550 unscaled; density 3 gives the same
                    // size, and density 2 gives 533x366.
                    if (density == null) {
                        activity.dialog_take3.getWindow().setLayout(800, 550);
                    } else {
                        activity.dialog_take3.getWindow().setLayout((int) (800 * density / 3f), (int) (550 * density / 3));
                    }
                }
            }
        });
    }
}
