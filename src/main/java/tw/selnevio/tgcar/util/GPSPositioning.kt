package tw.selnevio.tgcar.util

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat

/**
 * Reads the last known location once, GPS first, then the network provider. Without the location
 * permission or a fix, both coordinates stay 0.0 and the callers use their fallback point.
 */
class GPSPositioning(
    private val locationManager: LocationManager,
    private val activity: Activity
) {
    var myLatitude = 0.0
        private set
    var myLongitude = 0.0
        private set

    fun startGPS() {
        val granted = listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ).any { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }
        if (!granted) return
        val location = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .filter { locationManager.isProviderEnabled(it) }
            .firstNotNullOfOrNull { locationManager.getLastKnownLocation(it) } ?: return
        myLatitude = location.latitude
        myLongitude = location.longitude
    }
}
