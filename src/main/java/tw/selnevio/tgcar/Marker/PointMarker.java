/*
 * Builds the point marker used by MapActivity. As in the other point marker, its icon comes from a
 * layout view turned into a bitmap and loaded through Glide, with a blocking load as fallback.
 * Codes 4 and 5 instead draw the serial number on a blue or red circle. The class also opens the
 * info window at an offset corrected for anchors and map bearing, and can add a caption band under
 * a drawable image scaled by the activity's density. Point data, the serial number, a route flag
 * and a second sequence value are kept in plain fields.
 */
package tw.selnevio.tgcar.Marker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.HashMap;

import org.osmdroid.util.RectL;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

import tw.selnevio.tgcar.R;
import tw.selnevio.tgcar.activity.MapActivity;

/**
 * PointMarker
 *
 * 此類別用於 osmdroid 之點 Marker
 *
 */
public class PointMarker extends Marker {

    private MapActivity activity;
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

    private HashMap<Integer, Drawable> hashMap;

    private String SERIAL_NUMBER; // 序號
    private boolean FLAG_IS_FROM_CARLINE; // 是否來自路線
    private String NewSeq;



    public PointMarker(Context context, MapView mapView) {
        super(mapView);
        // The context must be a MapActivity, otherwise this cast throws ClassCastException. The
        // activity supplies inflation, bitmap conversion, resources, density and the Glide
        // context.
        this.activity = (MapActivity) context;
        this.mapView = mapView;
    }

//-----------------------------------------------------------------------------------------------------
    public void set_image(int distance_pyg) {
        Deposit_Bitmap(distance_pyg);
    }

    /**
     * Codes 1 to 3 pick the location3, location2 and location images, with a variant chosen by
     * whether TASK equals "定點"; TASK must be non-null for those codes. Codes 4 and 5 draw
     * SERIAL_NUMBER on a blue or red circle. All five use width 320. Any other value shows the 3D
     * pin in the second image view at width 500.
     */
    private void Deposit_Bitmap(int distance_pyg) {
        int width_pyg = 500;

        activity.getLayoutInflater();
        View view_pyg = View.inflate(activity, R.layout.text_box2_layout, null);
        TextView tvMsg_pyg = view_pyg.findViewById(R.id.tv_ViewRouteMsg);
        ImageView pygimage_back = view_pyg.findViewById(R.id.image_t);
        ImageView pygimage_back2 = view_pyg.findViewById(R.id.image_t2);
        pygimage_back.setVisibility(View.GONE);
        pygimage_back2.setVisibility(View.GONE);

        if (distance_pyg == 1) {
            width_pyg = 320;
            pygimage_back.setVisibility(View.VISIBLE);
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

        }else if(distance_pyg == 4){
            width_pyg = 320;
            pygimage_back.setVisibility(View.VISIBLE);

            // 帶序號的藍色圓形 icon
            pygimage_back.setImageDrawable(setIconWithNumber(getSERIAL_NUMBER(),R.color.carline_point_blue));

        }else if (distance_pyg == 5){
            width_pyg = 320;
            pygimage_back.setVisibility(View.VISIBLE);

            // 帶序號的紅色圓形 icon
            pygimage_back.setImageDrawable(setIconWithNumber(getSERIAL_NUMBER(),R.color.carline_point_red));

        }else {
            width_pyg = 500;
            pygimage_back2.setVisibility(View.VISIBLE);
            pygimage_back2.setImageResource(R.drawable.icon_3dpin);
        }

        tvMsg_pyg.setText(" " +PNTMSG+ " ");

        Bitmap bitmap = activity.convertViewToBitmap(view_pyg, width_pyg,PNTMSG);

        Log.d("抓完值", "X2");

        // If starting the asynchronous Glide load throws, the blocking load below is used. Errors
        // Glide reports later do not reach this catch.
        try {
            prospect(bitmap);
        } catch (Exception e){
            Log.i("圖片大小",e.toString());
            background(bitmap);
        }

    }

    private void background(Bitmap bitmap){

        FutureTarget<Drawable> futureTarget = Glide.with(activity).asDrawable().load(bitmap).submit();

        // Blocks until the load completes. Failures are swallowed and the previous icon stays.
        try {
            setIcon(futureTarget.get());
        }catch (Exception s){

        }
        Glide.with(activity).clear(futureTarget);
    }


    private void prospect(Bitmap bitmap){

        Glide.with(activity).load(bitmap).into(new SimpleTarget<Drawable>() {

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                setIcon(resource);
                // The icon arrives after set_image has returned, so the map is redrawn here to
                // show it.
                mapView.invalidate();
            }
        });
    }
//-----------------------------------------------------------------------------------------------------

    @Override
    public void showInfoWindow() {
        // Does nothing without an info window. Otherwise it offsets the window from the marker
        // position by the difference between the window anchor and the icon anchor, measured in
        // icon pixels; an icon must already be set, since its size is read. Example: a 100x120
        // icon with icon anchor (0.5, 1) and window anchor (0.5, 0) gives offsets 0 and 120*(0-1)
        // = -120.
        if (mInfoWindow == null)
            return;

        //Compensate InfoWindow offset:
        //有size 來獲得內圖片大小
        int offsetX = (int)(mIcon.getIntrinsicWidth()*(mIWAnchorU - mAnchorU));
        int offsetY = (int)(mIcon.getIntrinsicHeight()*(mIWAnchorV - mAnchorV));
        if (mBearing == 0.0f) {
            mInfoWindow.open(this, mPosition, offsetX, offsetY);
        } else {
            //Compensate marker rotation around anchor in the InfoWindow offset:
            long pAnchorX = 0;
            long pAnchorY = 0;
            //Rotate and compensate map rotation:
            double angleRad = -mBearing * Math.PI / 180.0;

            // When the map is rotated, the offset is rotated about the origin by the negated
            // bearing. For bearing 90 and offset (0, -120), cos is about 0 and sin is -1, which
            // turns the offset into about (-120, 0).
            double cos = Math.cos(angleRad);
            double sin = Math.sin(angleRad);

            int newOffsetX = (int)RectL.getRotatedX(offsetX, offsetY, pAnchorX, pAnchorY, cos, sin);
            int newOffsetY = (int)RectL.getRotatedY(offsetX, offsetY, pAnchorX, pAnchorY, cos, sin);
            mInfoWindow.open(this, mPosition, newOffsetX, newOffsetY);
        }
    }

    /**
     * Decodes the drawable as a mutable ARGB copy and draws it on a transparent canvas that is gap
     * pixels wider and 100 pixels taller. A bar in the bar color fills from the image bottom to 40
     * pixels above the canvas bottom, and the white text is centered with its baseline 50 pixels
     * below the image. The text "本日無清運" gets a gap of 200 instead of 20.
     */
    public Bitmap writeOnDrawable(int drawableId, String text) {
        Bitmap bm = BitmapFactory.decodeResource(activity.getResources(), drawableId).copy(Bitmap.Config.ARGB_8888, true);

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setTextSize(40);

        Paint textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(50);
        textPaint.setTextAlign(Paint.Align.CENTER);

        Paint rectPaint = new Paint();
        // The activity's getColor(int) exists from API 23; older versions read the color through
        // Resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            rectPaint.setColor(activity.getColor(R.color.bar));
        } else {
            rectPaint.setColor(activity.getResources().getColor(R.color.bar));
        }
        rectPaint.setStyle(Paint.Style.FILL);

        int gap = 20;
        if (text.equals("本日無清運")){
            gap = 200;
        }
        Bitmap canvasBitmap = Bitmap.createBitmap(bm.getWidth() + gap, bm.getHeight() + 100, Bitmap.Config.ARGB_8888);
        canvasBitmap.setHasAlpha(true);

        Canvas canvas = new Canvas(canvasBitmap);
        canvas.drawColor(0x00000000, PorterDuff.Mode.CLEAR);
        // Drawing at gap/2 centers the image horizontally, for example 10 pixels in from each side
        // when the gap is 20.
        canvas.drawBitmap(bm, gap/2, 0f, paint);

        RectF rect = new RectF(0, bm.getHeight(), canvasBitmap.getWidth(), canvasBitmap.getHeight()-40);
        canvas.drawRect(rect, rectPaint);

        canvas.drawText(text, canvasBitmap.getWidth()/2, bm.getHeight()+50, textPaint);

        // Scales by 1.9*density/3. With density 3, a 100x100 image gives a 120x200 canvas scaled
        // by 1.9 to about 228x380. Without a density, the fixed 0.6333333 equals the formula at
        // density 1.
        Matrix matrix = new Matrix();
        if (activity.density != null)
            matrix.postScale(1.9f * activity.density / 3, 1.9f * activity.density / 3);
        else matrix.postScale(0.6333333f, 0.6333333f);

        return Bitmap.createBitmap(canvasBitmap, 0, 0, canvasBitmap.getWidth(), canvasBitmap.getHeight(), matrix, true);
    }

    /**
     * Draws a 100x100 circle filled with the given color resource id (not a color value), with the
     * number in white size-50 text centered at x 50 and its baseline at y 70.
     */
    public Drawable setIconWithNumber(String number, int color){
        Bitmap canvasBitmap = Bitmap.createBitmap(100,100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(canvasBitmap);

        Paint bPaint = new Paint();
        bPaint.setColor(activity.getResources().getColor(color));
        bPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(50,50,50,bPaint);

        Paint tPaint = new Paint();
        tPaint.setColor(Color.WHITE);
        tPaint.setTextSize(50);
        tPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(number,50,70,tPaint);

        // Wrapping it with the system Resources makes the drawable use the system display density.
        return new BitmapDrawable(Resources.getSystem(), canvasBitmap);

    }


    public String getSERIAL_NUMBER() {
        return SERIAL_NUMBER;
    }

    public void setSERIAL_NUMBER(String SERIAL_NUMBER) {
        this.SERIAL_NUMBER = SERIAL_NUMBER;
    }

    public Boolean FLAG_IS_FROM_CARLINE() {
        return FLAG_IS_FROM_CARLINE;
    }

    /**
     * The field is a primitive boolean, so passing null here throws NullPointerException on
     * unboxing.
     */
    public void setFLAG_IS_FROM_CARLINE(Boolean FLAG_IS_FROM_CARLINE) {
        this.FLAG_IS_FROM_CARLINE = FLAG_IS_FROM_CARLINE;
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


    public void setNewSeq(String s) { this.NewSeq = s; }

    public String getNewSeq() { return NewSeq; }

    /**
     * Touch and trackball events are reported as unconsumed by this marker.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event, MapView mapView) {
        return false;
    }

    @Override
    public boolean onTrackballEvent(MotionEvent event, MapView mapView) {
        return false;
    }

}
