/*
 * Builds a point marker for Map2Activity whose icon is rendered from a layout. set_image picks a
 * pin image from a numeric code and the task string and writes PNTMSG into the text box. It then
 * has the activity turn the view into a bitmap and hands that bitmap to Glide. Glide normally
 * loads it asynchronously and sets the icon when ready; if starting that load throws, a blocking
 * load is tried instead. The remaining members store point data strings and leave touch events
 * unconsumed.
 */
package tw.selnevio.tgcar.Marker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

import tw.selnevio.tgcar.R;
import tw.selnevio.tgcar.activity.Map2Activity;

public class Point2Marker extends Marker {

    private Map2Activity activity;
    private MapView mapView;

    // 回傳值
    private String SEQ;         // 沒位置的點編號
    private String AREA;        // 行政區
    private String VILLAGE;     // 村里
    private String CAPTION;     // 編號
    private String DATE;        // 日期
    private String TASK;        // 任務
    private String ARRTIME;     // 到達時間
    private String PNTMSG;      // 點線描述
    private String CAR;         // 車機
    private String RECAR;       // 回收車機


    public Point2Marker(Context context, MapView mapView) {
        super(mapView);
        // The context must be a Map2Activity, otherwise this cast throws ClassCastException. The
        // activity is used for inflating the layout, converting it to a bitmap and as the Glide
        // context.
        this.activity = (Map2Activity) context;
        this.mapView = mapView;
    }

//-----------------------------------------------------------------------------------------------------
    public void set_image(int distance_pyg) {
        Deposit_Bitmap(distance_pyg);
    }

    /**
     * Codes 1, 2 and 3 choose the location3, location2 and location images at width 320. Each has
     * one variant for TASK equal to "定點" and another for any other task. Any other code, such as
     * 0, keeps width 500 and shows the 3D pin in the second image view. TASK must be set before
     * using codes 1 to 3, since equals is called on it.
     */
    private void Deposit_Bitmap(int distance_pyg) {
        int width_pyg = 500;

        activity.getLayoutInflater();
        View view_pyg = View.inflate(activity, R.layout.text_box2_layout, null);
        TextView tvMsg_pyg = view_pyg.findViewById(R.id.tv_ViewRouteMsg);
        ImageView pygimage_back = view_pyg.findViewById(R.id.image_t);
        ImageView pygimage_back2 = view_pyg.findViewById(R.id.image_t2);
        // Both images start hidden, so only the one chosen below is shown.
        pygimage_back.setVisibility(View.GONE);
        pygimage_back2.setVisibility(View.GONE);

        if (distance_pyg == 1) {
            width_pyg = 320;
            pygimage_back.setVisibility(View.VISIBLE);
            Log.d("測試一下2", "task: "+TASK);
            if(TASK.equals("定點")){

                pygimage_back.setImageResource(R.drawable.location3_p);
            }else {

                pygimage_back.setImageResource(R.drawable.location3_np);

            }

        }else if(distance_pyg == 2){
            width_pyg = 320;
            pygimage_back.setVisibility(View.VISIBLE);

            if(TASK.equals("定點")){

                pygimage_back.setImageResource(R.drawable.location2_p);
            }else {

                pygimage_back.setImageResource(R.drawable.location2_np);

            }

        }else if(distance_pyg == 3){
            width_pyg = 320;
            pygimage_back.setVisibility(View.VISIBLE);

            if(TASK.equals("定點")){

                pygimage_back.setImageResource(R.drawable.location_p);
            }else {

                pygimage_back.setImageResource(R.drawable.location_np);

            }

        }else {
            pygimage_back2.setVisibility(View.VISIBLE);
            pygimage_back2.setImageResource(R.drawable.icon_3dpin);
        }

        // A null PNTMSG becomes the text " null " through string concatenation.
        tvMsg_pyg.setText(" " +PNTMSG+ " ");

        Bitmap bitmap = activity.convertViewToBitmap(view_pyg, width_pyg,PNTMSG);

        Log.d("抓完值", "X2"+ PNTMSG);
        // Only exceptions thrown while starting the asynchronous load reach this catch. Failures
        // Glide reports later during loading do not trigger the blocking fallback.
        try {
            prospect(bitmap);
        } catch (Exception e){
            Log.i("圖片大小",e.toString());
            background(bitmap);
        }

    }

    private void prospect(Bitmap bitmap){

        Glide.with(activity).load(bitmap).into(new SimpleTarget<Drawable>() {

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // The callback runs after set_image has returned, so the map must be invalidated
                // to redraw with the new icon.
                setIcon(resource);
                mapView.invalidate();
            }
        });
    }


    private void background(Bitmap bitmap){

        // get() waits until the load finishes. Any failure is ignored and the marker keeps its
        // previous icon. The target is then cleared so Glide releases the request.
        FutureTarget<Drawable> futureTarget = Glide.with(activity).asDrawable().load(bitmap).submit();

        try {
            setIcon(futureTarget.get());
        }catch (Exception s){

        }
        Glide.with(activity).clear(futureTarget);
    }
//-----------------------------------------------------------------------------------------------------
    public String getSEQ() {
        return SEQ;
    }

    public void setSEQ(String SEQ) {
        this.SEQ = SEQ;
    }

    public String getAREA() {
        return AREA;
    }

    public void setAREA(String AREA) {
        this.AREA = AREA;
    }

    public String getVILLAGE() {
        return VILLAGE;
    }

    public void setVILLAGE(String VILLAGE) {
        this.VILLAGE = VILLAGE;
    }

    public String getCAPTION() {
        return CAPTION;
    }

    public void setCAPTION(String CAPTION) {
        this.CAPTION = CAPTION;
    }

    public String getDATE() {
        return DATE;
    }

    public void setDATE(String DATE) {
        this.DATE = DATE;
    }

    public String getTASK() {
        return TASK;
    }

    public void setTASK(String TASK) {
        this.TASK = TASK;
    }

    public String getARRTIME() {
        return ARRTIME;
    }

    public void setARRTIME(String ARRTIME) {
        this.ARRTIME = ARRTIME;
    }

    public String getPNTMSG() {
        return PNTMSG;
    }

    public void setPNTMSG(String PNTMSG) {
        this.PNTMSG = PNTMSG;
    }

    public String getCAR() {
        return CAR;
    }

    public void setCAR(String CAR) {
        this.CAR = CAR;
    }

    public String getRECAR() {
        return RECAR;
    }

    public void setRECAR(String recar) {
        this.RECAR = recar;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event, MapView mapView) {
        return false;
    }

    @Override
    public boolean onTrackballEvent(MotionEvent event, MapView mapView) {
        return false;
    }

}
