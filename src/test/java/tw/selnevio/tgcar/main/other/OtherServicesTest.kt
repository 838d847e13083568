/*
 * Checks the 其他服務 screen. The home tile and the drawer button must both reach it. Three tiles must
 * open the in-app web view with the right title and url argument. The link tiles must ask before
 * leaving the app and only then start a browser intent. Each loop goes back to otherFragment, so
 * every tile is tapped from the same screen.
 */
package tw.selnevio.tgcar.main.other

import android.content.Intent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tw.selnevio.tgcar.AppTest
import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.currentDestination
import tw.selnevio.tgcar.launchToHome
import tw.selnevio.tgcar.waitUntil

/** 其他服務: the way in (home tile, drawer button) and the tiles for web pages and outside links. */
@RunWith(RobolectricTestRunner::class)
class OtherServicesTest : AppTest() {
    @Test
    fun homeTileAndDrawerButtonOpenOtherServices() {
        val activity = openOther()
        assertEquals("其他服務", activity.text(R.id.txtAppBarTitle))
        // Going back to home lets the second way in, btnGoOther, be tested from there.
        activity.back()
        waitUntil { activity.currentDestination() == R.id.homeFragment }
        activity.tap(R.id.btnGoOther)
        waitUntil { activity.currentDestination() == R.id.otherFragment }
    }

    /** The quick guide, FAQ and feature intro open in the in-app web view. */
    @Test
    fun pageTilesOpenTheirWebPages() {
        val activity = openOther()
        listOf(
            Triple(R.id.otherService01, "懶人包", "https://cleaner.epb.taichung.gov.tw/app/overview/operating.aspx"),
            Triple(R.id.otherService05, "常見問題", "https://cleaner.epb.taichung.gov.tw/app/qa/qa.html"),
            Triple(R.id.otherService07, "功能介紹", "https://cleaner.epb.taichung.gov.tw/app/overview/operating_menu.html"),
        ).forEach { (tile, title, url) ->
            activity.tap(tile)
            waitUntil { activity.currentDestination() == R.id.webViewFragment }
            assertEquals(title, activity.text(R.id.txtAppBarTitle))
            // The url is read from the arguments of the current back-stack entry, not from the web
            // view itself.
            assertEquals(url, activity.navController.currentBackStackEntry!!.arguments!!.getString("url"))
            activity.back()
            waitUntil { activity.currentDestination() == R.id.otherFragment }
        }
    }

    /** The links from getOtherLink, after the exit confirmation, in the browser; 取消 stays. */
    @Test
    fun linkTilesOpenTheLinksInTheBrowserAfterConfirming() {
        val activity = openOther()
        // The application's shadow records started activities, and nextStartedActivity removes
        // each one it returns, so the null after 取消 means nothing was started.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        activity.tap(R.id.otherService04)
        assertEquals("這個動作將會跳出目前APP，請問是否繼續？", answerLatestDialog(ok = false))
        assertNull(app.nextStartedActivity)
        listOf(
            R.id.otherService04 to "https://www.epb.taichung.gov.tw/bulky-waste",
            R.id.otherService09 to "https://www.epb.taichung.gov.tw/air-quality?area=all&lang=zh-tw",
            R.id.otherService10 to "https://www.epb.taichung.gov.tw/recycle-days",
        ).forEach { (tile, url) ->
            activity.tap(tile)
            // Only the confirmed dialog leads to the ACTION_VIEW intent checked next.
            answerLatestDialog()
            val intent = app.nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(url, intent.dataString)
        }
    }
}
