package tw.selnevio.tgcar

import android.Manifest
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tw.selnevio.tgcar.data.local.SharePreference
import tw.selnevio.tgcar.fcm.FcmService
import tw.selnevio.tgcar.main.MainActivity
import java.io.File

/** Runs the main looper (view models, replies from the stand-in) until the condition holds, for up to 10 s. */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/**
 * The app as a phone starts it the first time: App and the launcher MainActivity from the manifest, against the
 * stand-in, with the push token handed over through FcmService as the push service does. MainActivity registers
 * the device (getUid, then setUidReg); the first run opens the quick guide, and back leads to the home screen.
 */
fun launchApp(grant: Boolean = true): ActivityController<MainActivity> {
    StandIn.base
    if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.POST_NOTIFICATIONS
    )
    clearPreferences()
    Robolectric.buildService(FcmService::class.java).create().get().onNewToken("push-token-1")
    return Robolectric.buildActivity(MainActivity::class.java).setup()
}

/** SharePreference keeps the preferences of the run's first App (a singleton); those are the ones to clear. */
@Suppress("UNCHECKED_CAST")
private fun clearPreferences() = (SharePreference::class.java.getDeclaredField("sharePreferences\$delegate")
    .apply { isAccessible = true }.get(SharePreference) as Lazy<SharedPreferences>).value.edit().clear().commit()

/** launchApp, then waits for the device's registration and goes back from the quick guide to home. */
fun launchToHome(): MainActivity {
    val activity = launchApp().get()
    waitUntil { activity.currentDestination() == R.id.webViewFragment && activity.mainBottomBar().phone().isNotEmpty() }
    activity.onBackPressedDispatcher.onBackPressed()
    waitUntil { activity.currentDestination() == R.id.homeFragment }
    return activity
}

fun MainActivity.currentDestination() = navController.currentDestination?.id

/** The activity's own bottom info bar (home, favourites and preferences include another one). */
fun MainActivity.mainBottomBar(): View = findViewById<ViewGroup>(R.id.main).children.first { it.id == R.id.app_bottom_main }

fun View.phone() = findViewById<TextView>(R.id.tv_phone).text.toString()

/** Draws the view in NATIVE graphics at a phone's size and writes it as a PNG under target/. */
fun View.screenshot(name: String): File {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
    val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    return File("target/screenshots/$name.png").apply {
        parentFile!!.mkdirs()
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
