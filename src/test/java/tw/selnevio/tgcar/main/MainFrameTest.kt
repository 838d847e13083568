/*
 * Checks the MainActivity frame around the fragments: the permission path through Dexter, the
 * update prompt, the bottom info bar, the important-message popup, the drawer and app bar, the
 * navigateTo extra and the restart after a token error. Each test starts the app afresh with
 * launchApp or launchToHome, which end earlier activities and reset the preferences. Dialogs and
 * started activities are read back through Robolectric shadows, and waitUntil idles the main
 * looper while the server's replies arrive.
 */
package tw.selnevio.tgcar.main

import android.app.AlertDialog
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.karumi.dexter.DexterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import tw.selnevio.tgcar.AppTest
import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.base.MessageType
import tw.selnevio.tgcar.confirm
import tw.selnevio.tgcar.currentDestination
import tw.selnevio.tgcar.data.local.SharePreference
import tw.selnevio.tgcar.importantMessageBridge
import tw.selnevio.tgcar.latestMessageDialog
import tw.selnevio.tgcar.launchActivity
import tw.selnevio.tgcar.launchApp
import tw.selnevio.tgcar.launchToHome
import tw.selnevio.tgcar.mainBottomBar
import tw.selnevio.tgcar.main.home.HomeViewModel
import tw.selnevio.tgcar.messageText
import tw.selnevio.tgcar.phone
import tw.selnevio.tgcar.registerAgain
import tw.selnevio.tgcar.util.getTodayFormatted
import tw.selnevio.tgcar.waitUntil

@RunWith(RobolectricTestRunner::class)
class MainFrameTest : AppTest() {
    /**
     * A getter, so each use gets the Application of the running test, which Robolectric replaces
     * for every test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun refusedPermissionsOfferTheSettingsPage() {
        val activity = launchApp(grant = false).get()
        // Without the permissions MainActivity starts Dexter's activity; the test launches it from
        // that intent because Robolectric only records the start.
        val dexter = shadowOf(activity).nextStartedActivity
        assertEquals(DexterActivity::class.java.name, dexter.component!!.className)
        val permissionScreen = launchActivity(DexterActivity::class.java, dexter).get()
        val asked = shadowOf(permissionScreen).lastRequestedPermission
        permissionScreen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { -1 })
        // latestMessageDialog throws while no MaterialDialog is showing, and runCatching turns
        // that into false.
        waitUntil { runCatching { latestMessageDialog() }.isSuccess }
        assertEquals("執行勤務需要您的位置權限！\n請您前往設定頁面進行設定！", latestMessageDialog().messageText())
        latestMessageDialog().confirm()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings intent names the app's own package, so the page opens on the app's details.
        assertEquals("package:tw.selnevio.tgcar", settings.dataString)
    }

    @Test
    fun anOlderInstallIsPromptedToUpdate() {
        // the stand-in's current version code is 80; this install is 79
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).longVersionCode = 79
        val activity = launchApp().get()
        waitUntil { runCatching { latestMessageDialog() }.isSuccess }
        assertEquals("有新版本可供更新，請至 Play 商店下載最新版本", latestMessageDialog().messageText())
        latestMessageDialog().confirm()
        // Confirming the prompt starts a view of the app's market: link.
        assertEquals("market://details?id=tw.selnevio.tgcar", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun theBottomBarShowsTheServiceDesk() {
        val activity = launchApp().get()
        val bar = activity.mainBottomBar()
        // The phone number fills in only after the server's reply, so it signals that the bar has
        // loaded.
        waitUntil { bar.phone().isNotEmpty() }
        assertEquals("04-0000-0000", bar.phone())
        assertEquals("環保局清潔隊客服", bar.findViewById<TextView>(R.id.tv_contactPerson).text.toString())
        assertEquals("週一至週五 08:00~17:00", bar.findViewById<TextView>(R.id.tvServiceTime).text.toString())
        assertEquals("Ver：2.80", bar.findViewById<TextView>(R.id.tvVersion).text.toString())
        bar.findViewById<View>(R.id.tv_contact).performClick()
        waitUntil { activity.currentDestination() == R.id.cleanTeamContactFragment }
    }

    @Test
    fun theImportantMessageShowsUntilNotTodayIsTicked() {
        val activity = launchApp().get()
        val popup = { activity.findViewById<View>(R.id.importMessageViewStub) }
        waitUntil { popup()?.visibility == View.VISIBLE }
        assertEquals("https://www.epb.taichung.gov.tw/notice", shadowOf(activity.findViewById<android.webkit.WebView>(R.id.importWebView)).lastLoadedUrl)
        // With the box ticked, closing the popup stores today's date under SHOW_IMPORTANT_MESSAGE.
        activity.findViewById<CheckBox>(R.id.checkNotShowToday).isChecked = true
        activity.findViewById<View>(R.id.btnClose).performClick()
        assertEquals(View.GONE, popup().visibility)
        assertEquals(getTodayFormatted("yyyy-MM-dd"), SharePreference.fetchString("SHOW_IMPORTANT_MESSAGE"))
        // the next registration today keeps it hidden
        activity.registerAgain()
        // A condition that holds at once makes waitUntil idle the main looper a single time before
        // the check.
        waitUntil { true }
        assertEquals(View.GONE, popup().visibility)
    }

    @Test
    fun aLinkInTheImportantMessageAsksBeforeLeavingTheApp() {
        val activity = launchToHome()
        val bridge = activity.importantMessageBridge()
        // the page calls the bridge on its own thread
        Thread { bridge.clickLink("https://www.epb.taichung.gov.tw/notice/1") }.apply { start(); join() }
        waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The link is started only once the positive button's click has been handled, so the test
        // waits for it.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("https://www.epb.taichung.gov.tw/notice/1", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun theDrawerOpensClosesAndLeadsToItsDestinationsAndTheAppBarGoesBack() {
        val activity = launchApp().get()
        waitUntil { activity.currentDestination() == R.id.webViewFragment }
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        // the drawer slides on each frame's computeScroll
        val drawn = { open: Boolean -> drawer.computeScroll(); drawer.isDrawerOpen(GravityCompat.START) == open }
        activity.findViewById<View>(R.id.btnMenu).performClick()
        waitUntil { drawn(true) }
        activity.findViewById<View>(R.id.btnCancel).performClick()
        waitUntil { drawn(false) }
        activity.findViewById<View>(R.id.btnMenu).performClick()
        activity.findViewById<View>(R.id.btnGoHome).performClick()
        // The go-home button both closes the drawer and navigates, so the wait checks both.
        waitUntil { drawn(false) && activity.currentDestination() == R.id.homeFragment }
        // Navigating forward again gives the app bar's back button a destination to pop.
        activity.navController.navigate(R.id.webViewFragment)
        activity.findViewById<View>(R.id.btnBack).performClick()
        waitUntil { activity.currentDestination() == R.id.homeFragment }
    }

    @Test
    fun theNavigateToExtraOpensItsDestination() {
        val controller = launchApp()
        waitUntil { controller.get().currentDestination() == R.id.webViewFragment }
        // newIntent delivers the extra to the running MainActivity rather than to a new one.
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra("navigateTo", R.id.homeFragment))
        waitUntil { controller.get().currentDestination() == R.id.homeFragment }
    }

    @Test
    fun aTokenErrorRestartsMainActivityAfterItsMessage() {
        val activity = launchToHome()
        val home = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
        // TokenError is emitted on the home fragment's HomeViewModel, reached through the nav
        // host's primary fragment, and the activity shows it as a message dialog.
        ViewModelProvider(home)[HomeViewModel::class.java].emitMsg(MessageType.TokenError, "驗證碼錯誤\n請重新登入！")
        waitUntil { latestMessageDialog().messageText() == "驗證碼錯誤\n請重新登入！" }
        latestMessageDialog().confirm()
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        // NEW_TASK with CLEAR_TASK restarts MainActivity in a fresh task, while the old activity
        // finishes.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)
        assertTrue(activity.isFinishing)
    }
}
