package tw.selnevio.tgcar

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import tw.selnevio.tgcar.data.local.SharePreference
import tw.selnevio.tgcar.fcm.FcmService
import tw.selnevio.tgcar.main.ImportanceWebViewAppInterface
import tw.selnevio.tgcar.main.MainActivity
import tw.selnevio.tgcar.main.MainViewModel
import java.io.File
import java.time.Duration

/**
 * Runs the main looper (view models, replies from the stand-in, animations), its clock going on with the real one,
 * until the condition holds, for up to 10 s.
 */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (condition()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/**
 * A new install's preferences. SharePreference keeps the preferences of the first Application of the run (Robolectric
 * makes one per test), so its own keys are removed through it.
 */
fun resetPreferences() = with(SharePreference) {
    listOf(IS_FIRST_NAVIGATE_TO_GUIDE, FCM_TOKEN, USER_ID, MUSIC_STATUS, CHECK_TOKEN, PREFERENCE_DATA,
        TAICHUNG_DISTRICTS, SHOW_IMPORTANT_MESSAGE).forEach(::remove)
}

/** The activities that the running test started. */
private val started = mutableListOf<ActivityController<*>>()

/** Starts the activity as the system does (create, start, resume); it is ended with the app or the test. */
fun <T : Activity> launchActivity(type: Class<T>, intent: Intent? = null): ActivityController<T> =
    Robolectric.buildActivity(type, intent).setup().also { started += it }

/**
 * Pauses, stops and destroys the started activities. All tests of a run share the one main thread: left running, the
 * endless animations of their screens (the home marquee's) would together keep every later idle() busy for ever.
 */
fun endActivities() = started.toList().also { started.clear() }.forEach { it.close() }

/** What the tests that start activities extend: each test ends the activities that it started. */
abstract class AppTest {
    @After
    fun endTestActivities() = endActivities()
}

/**
 * The app as a phone starts it the first time: App and the launcher MainActivity from the manifest, against the
 * stand-in, with the push token handed over through FcmService as the push service does. MainActivity registers
 * the device (getUid, then setUidReg); the first run opens the quick guide, and back leads to the home screen. The
 * app's earlier activities are ended first.
 */
fun launchApp(grant: Boolean = true): ActivityController<MainActivity> {
    StandIn.base
    endActivities()
    if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.POST_NOTIFICATIONS
    )
    resetPreferences()
    Robolectric.buildService(FcmService::class.java).create().get().onNewToken("push-token-1")
    return launchActivity(MainActivity::class.java)
}

/** launchApp, then waits for the device's registration and goes back from the quick guide to home. */
fun launchToHome(): MainActivity {
    val activity = launchApp().get()
    waitUntil { activity.currentDestination() == R.id.webViewFragment && activity.mainBottomBar().phone().isNotEmpty() }
    activity.onBackPressedDispatcher.onBackPressed()
    waitUntil { activity.currentDestination() == R.id.homeFragment }
    return activity
}

/** What MainActivity's push-token callback does on a later launch: setUidReg with the stored token. */
fun MainActivity.registerAgain() = ViewModelProvider(this)[MainViewModel::class.java].setUidReg(SharePreference.fetchString("token"))

fun MainActivity.currentDestination() = navController.currentDestination?.id

/** What the important message's page calls as clickObj. */
fun MainActivity.importantMessageBridge() =
    shadowOf(findViewById<WebView>(R.id.importWebView)).getJavascriptInterface("clickObj") as ImportanceWebViewAppInterface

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

/** The message dialog on top (the app's MaterialDialogs: showDialog, showAreYouSureDialog, ...). */
fun latestMessageDialog(): MaterialDialog = ShadowDialog.getShownDialogs().filterIsInstance<MaterialDialog>().last { it.isShowing }

fun MaterialDialog.messageText(): String = view.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_message).text.toString()

fun MaterialDialog.confirm() {
    getActionButton(WhichButton.POSITIVE).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Google Maps on the phone: an activity that views geo: links. */
fun installGoogleMaps() {
    val maps = ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
    shadowOf(RuntimeEnvironment.getApplication().packageManager).run {
        addActivityIfNotPresent(maps)
        addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("geo") })
    }
}
