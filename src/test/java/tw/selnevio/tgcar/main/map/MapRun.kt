package tw.selnevio.tgcar.main.map

import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.currentDestination
import tw.selnevio.tgcar.launchToHome
import tw.selnevio.tgcar.main.MainActivity
import tw.selnevio.tgcar.messageText
import tw.selnevio.tgcar.util.custom.CustomMarker
import tw.selnevio.tgcar.util.custom.MarkerData
import tw.selnevio.tgcar.waitUntil
import java.time.Duration

/** Moves the main looper's clock on (the map's timers and delayed posts run on it). */
fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Gives the phone a GPS fix, or none. */
fun setFix(lat: Double, lon: Double) {
    val lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
    shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lon })
}

/**
 * From the app's start to home, then the home tile (or the drawer's button) to the map, with a GPS fix at (lat, lon)
 * or none; waits for the points around the centre. Screens not in the build yet open as an empty fragment.
 */
fun openMap(fix: Pair<Double, Double>? = null, drawer: Boolean = false): Pair<MainActivity, MapFragment> {
    val activity = launchToHome()
    activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            runCatching { super.instantiate(classLoader, className) }.getOrElse { Fragment() }
    }
    fix?.let { setFix(it.first, it.second) }
    activity.findViewById<View>(if (drawer) R.id.btnGoInquire else R.id.imgInquire).performClick()
    waitUntil { activity.currentDestination() == R.id.mapFragment }
    return activity to activity.shownMap()
}

/** The map on screen, once its first query (200 ms after its view is made) has drawn the points. */
fun MainActivity.shownMap(): MapFragment {
    val fragment = navHostChild() as MapFragment
    advance(200)
    waitUntil { fragment.markers<MarkerData.Point>().isNotEmpty() || fragment.markers<MarkerData.CarRoutePoint>().isNotEmpty() }
    return fragment
}

fun MainActivity.navHostChild(): Fragment = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
    .childFragmentManager.primaryNavigationFragment!!

inline fun <reified T : MarkerData> MapFragment.markers() =
    binding.map.overlays.filterIsInstance<CustomMarker>().filter { it.markerData is T }

fun MapFragment.pointSeqs() = markers<MarkerData.Point>().map { (it.markerData as MarkerData.Point).pointData.seq }

fun MapFragment.car(id: String) = markers<MarkerData.Car>().first { (it.markerData as MarkerData.Car).carData.carId == id }

fun MapFragment.point(seq: String) = markers<MarkerData.Point>().first { (it.markerData as MarkerData.Point).pointData.seq == seq }

/** The card the pager shows now. */
fun MapFragment.card(): View {
    advance(50)
    val rv = binding.carRoutePointViewPager.getChildAt(0) as RecyclerView
    return rv.findViewHolderForAdapterPosition(binding.carRoutePointViewPager.currentItem)!!.itemView
}

fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

/** The form fields of every request the app sent to that endpoint, in order, from its own request log. */
fun requests(name: String): List<Map<String, String>> = ShadowLog.getLogsForTag("devlog_測試一下")
    .map { it.msg }.filter { it.startsWith("RequestBody-URL: ") && it.lineSequence().first().endsWith("/$name") }
    .map { msg -> msg.substringAfter("\nBody:").split('&').filter { '=' in it }.associate { it.substringBefore('=') to it.substringAfter('=') } }

/** Waits for a showing MaterialDialog with that message. */
fun waitForDialog(message: String): MaterialDialog {
    waitUntil { ShadowDialog.getShownDialogs().any { it is MaterialDialog && it.isShowing && it.messageText() == message } }
    return ShadowDialog.getShownDialogs().filterIsInstance<MaterialDialog>().last { it.isShowing && it.messageText() == message }
}
