/*
 * Covers MainActivity's home screen: the quick guide that the first launch opens in a WebView,
 * tile label size under a larger font scale, the news marquee and its lifecycle observers, and the
 * external links behind the bulky-waste tile and the promotional image. Links that leave the app
 * go through a message dialog; only its confirm starts the ACTION_VIEW intent, which is read back
 * from the shadow activity. The tests that need a fresh start use launchApp, and the rest use
 * launchToHome.
 */
package tw.selnevio.tgcar.main.home

import android.content.Intent
import android.util.TypedValue
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tw.selnevio.tgcar.AppTest
import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.confirm
import tw.selnevio.tgcar.currentDestination
import tw.selnevio.tgcar.latestMessageDialog
import tw.selnevio.tgcar.launchApp
import tw.selnevio.tgcar.launchToHome
import tw.selnevio.tgcar.main.map.navHostChild
import tw.selnevio.tgcar.mainBottomBar
import tw.selnevio.tgcar.messageText
import tw.selnevio.tgcar.phone
import tw.selnevio.tgcar.registerAgain
import tw.selnevio.tgcar.services.ServiceLocator
import tw.selnevio.tgcar.util.custom.CustomMenuView
import tw.selnevio.tgcar.waitUntil

@RunWith(RobolectricTestRunner::class)
class HomeTest : AppTest() {
    @Test
    fun theFirstLaunchOpensTheQuickGuideWhoseBackGoesThroughItsPages() {
        val activity = launchApp().get()
        // A first launch lands on the guide's webViewFragment, not on home.
        waitUntil { activity.currentDestination() == R.id.webViewFragment }
        assertEquals("懶人包", activity.findViewById<TextView>(R.id.txtAppBarTitle).text.toString())
        val page = activity.findViewById<WebView>(R.id.webView)
        assertEquals("https://cleaner.epb.taichung.gov.tw/app/overview/operating.aspx", shadowOf(page).lastLoadedUrl)
        // a link followed inside the guide
        shadowOf(page).pushEntryToHistory("https://cleaner.epb.taichung.gov.tw/app/overview/operating.aspx")
        shadowOf(page).pushEntryToHistory("https://cleaner.epb.taichung.gov.tw/app/overview/page2.aspx")
        // With two history entries, back steps the WebView back once and stays on the guide;
        // waitUntil { true } is used to let queued work run before the count is read.
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { true }
        assertEquals(1, shadowOf(page).goBackInvocations)
        assertEquals(R.id.webViewFragment, activity.currentDestination())
        // A second back leaves the guide for home.
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { activity.currentDestination() == R.id.homeFragment }
    }

    @Test
    @Config(fontScale = 1.3f)
    fun theTilesLabelsFollowTheSystemFontScaleOnce() {
        val activity = launchToHome()
        val label = activity.findViewById<CustomMenuView>(R.id.imgFavorite).btnText
        // At font scale 1.3 the label must equal 16sp converted once: applyDimension gives 16 ×
        // density × 1.3 px, and a label scaled twice would come out at 16 × density × 1.69.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, activity.resources.displayMetrics), label.textSize, 0.01f)
    }

    @Test
    fun theMarqueeShowsTheHeadlinesOrNoNews() {
        var activity = launchToHome()
        // The default device's area shows the headline 西屯區回收日異動.
        waitUntil { activity.findViewById<TextView>(R.id.txtContent).text.toString() == "西屯區回收日異動" }

        // a device that follows 和平區 only, where no headline runs
        activity = launchApp().get()
        // Registration is awaited through the bottom bar's phone number before the area is
        // changed.
        waitUntil { activity.mainBottomBar().phone().isNotEmpty() }
        // The followed area is changed directly through the repository; going back from the guide
        // rebuilds home, and its marquee then shows 無消息.
        runBlocking { ServiceLocator.newsRepo.setNewsArea("和平區") }
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { activity.currentDestination() == R.id.homeFragment }
        waitUntil { activity.findViewById<TextView>(R.id.txtContent).text.toString() == "無消息" }
    }

    @Test
    fun theMarqueeOfAHomeViewLeftBehindIsNoLongerWatched() {
        val activity = launchToHome()
        waitUntil { activity.findViewById<TextView>(R.id.txtContent).text.toString() == "西屯區回收日異動" }
        val home = activity.navHostChild()
        // Taken once the first home view is observing its marquee.
        val observers = (home.lifecycle as LifecycleRegistry).observerCount
        // to the news and back: home's view is made anew
        activity.findViewById<View>(R.id.imgNews).performClick()
        waitUntil { activity.currentDestination() == R.id.newsFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { activity.currentDestination() == R.id.homeFragment }
        waitUntil { activity.findViewById<TextView>(R.id.txtContent).text.toString() == "西屯區回收日異動" }
        // After home's view is rebuilt the count is unchanged, so the old view's observer was
        // removed rather than joined by a new one.
        assertEquals(observers, (home.lifecycle as LifecycleRegistry).observerCount)
    }

    @Test
    fun theBulkyWasteTileOpensItsLinkAfterTheExitConfirmation() {
        val activity = launchToHome()
        activity.findViewById<View>(R.id.btnClose).performClick()
        // The popup is closed first; runCatching covers the tile not being found yet while the
        // wait runs until it has a click listener.
        waitUntil { runCatching { activity.findViewById<View>(R.id.imgBigGarbage).hasOnClickListeners() }.getOrDefault(false) }
        activity.findViewById<View>(R.id.imgBigGarbage).performClick()
        // The tap only warns that the app will be left; the browser intent is started after
        // confirm.
        assertEquals("這個動作將會跳出目前APP，請問是否繼續？", latestMessageDialog().messageText())
        latestMessageDialog().confirm()
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://www.epb.taichung.gov.tw/bulky-waste", browser.dataString)
    }

    @Test
    fun thePromotionalImageShowsWhenVisible5IsOneAndOpensLink5() {
        val activity = launchToHome()
        // Registration is run again on this home view, and the image is expected to appear once
        // its reply has been handled.
        activity.registerAgain()
        val image = activity.findViewById<View>(R.id.imgBt)
        waitUntil { image.visibility == View.VISIBLE }
        image.performClick()
        // Tapping the image goes through the same exit confirmation before its link opens.
        latestMessageDialog().confirm()
        assertEquals("https://www.epb.taichung.gov.tw/events", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun thePromotionalImageShowsOnAHomeViewMadeAfterTheRegistration() {
        // the reply came while the quick guide was open
        val activity = launchToHome()
        waitUntil { activity.findViewById<View>(R.id.imgBt).visibility == View.VISIBLE }
    }
}
