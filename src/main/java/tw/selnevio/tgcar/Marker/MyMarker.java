/*
 * An osmdroid marker without extra data; its touch and trackball handlers return false, leaving
 * those events unconsumed.
 */
package tw.selnevio.tgcar.Marker;

import android.view.MotionEvent;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

public class MyMarker extends Marker {
    public MyMarker(MapView mapView) {
        super(mapView);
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
