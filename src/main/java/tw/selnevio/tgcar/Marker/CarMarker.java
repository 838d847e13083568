/*
 * Holds the data of one vehicle shown as an osmdroid marker: device, heading, address, time and
 * status strings, each kept as set and returned unchanged through plain accessors.
 */
package tw.selnevio.tgcar.Marker;

import android.view.MotionEvent;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

public class CarMarker extends Marker {

    // 清運車各項資料
    private String CARID;       // 車機
    private String ARROW;       // 車行方向
    private String ADDR;        // 地址
    private String TIME;        // 時間
    private String STATUS;      // 狀態

    public CarMarker(MapView mapView) {
        super(mapView);
    }

    /**
     * Replaces the base Marker's touch handling. Returning false reports the event as not
     * consumed, so it passes on to other overlays and the map.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event, MapView mapView) {
        return false;
    }

    @Override
    public boolean onTrackballEvent(MotionEvent event, MapView mapView) {
        return false;
    }

    public String getCARID() {
        return CARID;
    }

    public void setCARID(String CARID) {
        this.CARID = CARID;
    }

    public String getARROW() {
        return ARROW;
    }

    public void setARROW(String ARROW) {
        this.ARROW = ARROW;
    }

    public String getADDR() {
        return ADDR;
    }

    public void setADDR(String ADDR) {
        this.ADDR = ADDR;
    }

    public String getTIME() {
        return TIME;
    }

    public void setTIME(String TIME) {
        this.TIME = TIME;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

}
