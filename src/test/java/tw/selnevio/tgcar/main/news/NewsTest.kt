package tw.selnevio.tgcar.main.news

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tw.selnevio.tgcar.AppTest
import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.currentDestination
import tw.selnevio.tgcar.data.local.SharePreference
import tw.selnevio.tgcar.data.remote.ResourceState
import tw.selnevio.tgcar.data.remote.response.GetNOPUSHResponse
import tw.selnevio.tgcar.confirm
import tw.selnevio.tgcar.importantMessageBridge
import tw.selnevio.tgcar.launchToHome
import tw.selnevio.tgcar.main.MainActivity
import tw.selnevio.tgcar.main.home.BannerView
import tw.selnevio.tgcar.messageText
import tw.selnevio.tgcar.services.ServiceLocator
import tw.selnevio.tgcar.waitUntil

/** Waits until the news screen is open with its first tab's rows laid out, and returns its list. */
internal fun MainActivity.newsList(): RecyclerView {
    waitUntil {
        val rv = findViewById<RecyclerView>(R.id.rvNews)
        currentDestination() == R.id.newsFragment && rv != null && (rv.adapter?.itemCount ?: 0) > 0 && rv.childCount == rv.adapter!!.itemCount
    }
    return findViewById(R.id.rvNews)
}

internal fun RecyclerView.row(i: Int): View = findViewHolderForAdapterPosition(i)!!.itemView
internal fun RecyclerView.titles() = (0 until adapter!!.itemCount).map { row(it).findViewById<TextView>(R.id.txtTitle01).text.toString() }

/** The showing MaterialDialog whose message holds the text, or null. */
internal fun dialogWith(text: String) = ShadowDialog.getShownDialogs().filterIsInstance<MaterialDialog>()
    .lastOrNull { it.isShowing && text in it.messageText() }

internal fun confirm(text: String) = dialogWith(text)!!.confirm()

internal fun ImageView.shows(id: Int) = shadowOf(drawable).createdFromResId == id

private const val EXIT = "這個動作將會跳出目前APP"
private const val PROMPT = "您尚未設定所在的區域範圍"

/** On a phone-sized screen, so that the lists show their rows. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class NewsTest : AppTest() {
    private fun MainActivity.tab(id: Int): RecyclerView {
        findViewById<View>(id).performClick()
        waitUntil { true }
        return findViewById(R.id.rvNews)
    }

    private fun MainActivity.search(keyword: String): RecyclerView {
        findViewById<EditText>(R.id.ed_news).setText(keyword)
        findViewById<View>(R.id.btnSearchNews).performClick()
        waitUntil { true }
        return findViewById(R.id.rvNews)
    }

    private fun browsed(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    private fun expanded(row: View) = row.findViewById<View>(R.id.llContent).visibility == View.VISIBLE

    /** The home tile opens the news; the three tabs show clearance, city and bureau news. */
    @Test
    fun homeTileOpensTheNewsInThreeTabs() {
        val activity = launchToHome()
        activity.findViewById<View>(R.id.imgNews).performClick()
        val rv = activity.newsList()
        assertEquals(listOf("春節期間垃圾清運調整", "西屯區回收日異動", "北屯區清運路線調整"), rv.titles())
        assertEquals("2025-01-20", rv.row(0).findViewById<TextView>(R.id.txtTitle02).text.toString())
        assertEquals(listOf("市府新聞：市容整潔月"), activity.tab(R.id.llTab1).titles())
        val green = ContextCompat.getColor(activity, R.color.dark_green2)
        assertEquals(green, activity.findViewById<TextView>(R.id.txtMunicipalNews).currentTextColor)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.viewIndicatorMunicipalNews).visibility)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.viewIndicatorClearanceNews).visibility)
        assertEquals(listOf("環保局新聞：廚餘回收宣導"), activity.tab(R.id.llTab2).titles())
        assertEquals(View.GONE, activity.findViewById<RecyclerView>(R.id.rvNews).row(0).findViewById<View>(R.id.llImgToggle).visibility)
        assertEquals(3, activity.tab(R.id.llTab0).adapter!!.itemCount)
    }

    /** The drawer's news button opens the same screen. */
    @Test
    fun drawerButtonOpensTheNews() {
        val activity = launchToHome()
        activity.findViewById<View>(R.id.btnMenu).performClick()
        activity.findViewById<View>(R.id.btnGoNews).performClick()
        assertEquals(3, activity.newsList().adapter!!.itemCount)
        assertEquals("最新消息", activity.findViewById<TextView>(R.id.txtAppBarTitle).text.toString())
    }

    /** A tap expands a row (content and its links), another folds it; only a top item has the pin. */
    @Test
    fun rowTapExpandsAndFoldsAnItem() {
        val activity = launchToHome()
        activity.findViewById<View>(R.id.imgNews).performClick()
        val rv = activity.newsList()
        assertEquals(View.VISIBLE, rv.row(0).findViewById<View>(R.id.imgTop).visibility)
        assertEquals(View.GONE, rv.row(1).findViewById<View>(R.id.imgTop).visibility)
        assertEquals(false, expanded(rv.row(0)))
        rv.row(0).performClick()
        waitUntil { expanded(rv.row(0)) }
        val row = rv.row(0)
        assertEquals("春節期間垃圾車清運時間調整，請查閱節日班表。", row.findViewById<TextView>(R.id.txtContent).text.toString())
        assertEquals(0f, row.findViewById<View>(R.id.imgToggle).rotation)
        val links = row.findViewById<RecyclerView>(R.id.rvNewsItem)
        waitUntil { links.childCount == 1 }
        assertEquals("附加檔案：", links.getChildAt(0).findViewById<TextView>(R.id.linkTitle).text.toString())
        assertEquals("春節班表", links.getChildAt(0).findViewById<TextView>(R.id.btnLink).text.toString())
        rv.row(0).performClick()
        waitUntil { !expanded(rv.row(0)) }
        assertEquals(180f, rv.row(0).findViewById<View>(R.id.imgToggle).rotation)
    }

    /** An attachment or link asks before leaving the app, then opens in the browser; a link is labelled 連結：. */
    @Test
    fun attachmentOpensInTheBrowserAfterConfirming() {
        val activity = launchToHome()
        activity.findViewById<View>(R.id.imgNews).performClick()
        val rv = activity.newsList()
        rv.row(2).performClick()
        waitUntil { expanded(rv.row(2)) && rv.row(2).findViewById<RecyclerView>(R.id.rvNewsItem).childCount == 1 }
        val link = rv.row(2).findViewById<RecyclerView>(R.id.rvNewsItem).getChildAt(0)
        assertEquals("連結：", link.findViewById<TextView>(R.id.linkTitle).text.toString())
        browsed()
        link.findViewById<View>(R.id.btnLink).performClick()
        assertNull(browsed())
        confirm(EXIT)
        val intent = browsed()!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://www.epb.taichung.gov.tw/news/103", intent.dataString)
    }

    /** A city or bureau news row opens its page in the browser after confirming. */
    @Test
    fun cityNewsRowOpensItsPageAfterConfirming() {
        val activity = launchToHome()
        activity.findViewById<View>(R.id.imgNews).performClick()
        activity.newsList()
        val rv = activity.tab(R.id.llTab1)
        browsed()
        rv.row(0).performClick()
        confirm(EXIT)
        assertEquals("https://www.taichung.gov.tw/news/201", browsed()!!.dataString)
    }

    /** The search filters the open tab's loaded news by subject, content or date. */
    @Test
    fun searchFiltersTheLoadedNewsOfTheOpenTab() {
        val activity = launchToHome()
        activity.findViewById<View>(R.id.imgNews).performClick()
        activity.newsList()
        assertEquals(listOf("西屯區回收日異動"), activity.search("惠來里").titles())
        assertEquals(listOf("北屯區清運路線調整"), activity.search("2025-04").titles())
        assertEquals(3, activity.search(" ").adapter!!.itemCount)
    }

    /** The city and bureau tabs match subject and date only; a tab switch shows the whole list again. */
    @Test
    fun searchOnAGovernmentTabAndTabSwitch() {
        val activity = launchToHome()
        activity.findViewById<View>(R.id.imgNews).performClick()
        activity.newsList()
        activity.tab(R.id.llTab2)
        assertEquals(listOf("環保局新聞：廚餘回收宣導"), activity.search("2025-05-02").titles())
        assertEquals(0, activity.search("市容").adapter!!.itemCount)
        assertEquals(listOf("市府新聞：市容整潔月"), activity.tab(R.id.llTab1).titles())
    }

    /** From home, the headline tap opens the news with that item expanded. */
    @Test
    fun homeHeadlineOpensItsItemExpanded() {
        val activity = launchToHome()
        val banner = activity.findViewById<BannerView>(R.id.bannerView)
        waitUntil { banner.getCurData() != null }
        val headline = banner.getCurData()!!
        banner.performClick()
        val rv = activity.newsList()
        val i = rv.titles().indexOf(headline.subject)
        waitUntil { expanded(rv.row(i)) }
        assertEquals(listOf(i), (0 until 3).filter { expanded(rv.row(it)) })
    }

    /** From the important message, the page's clickObj.clickNews(id) closes it and opens that item expanded. */
    @Test
    fun importantMessageOpensTheGivenItemExpanded() {
        val activity = launchToHome()
        val bridge = activity.importantMessageBridge()
        Thread { bridge.clickNews("103") }.apply { start(); join() }
        val rv = activity.newsList()
        waitUntil { expanded(rv.row(2)) }
        assertEquals(listOf(2), (0 until 3).filter { expanded(rv.row(it)) })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.importMessageViewStub).visibility)
    }

    /** The bell shows the stored push setting; a tap turns news pushes off at the server. */
    @Test
    fun pushButtonTurnsNewsPushesOff() {
        val activity = launchToHome()
        activity.findViewById<View>(R.id.imgNews).performClick()
        activity.newsList()
        val bell = activity.findViewById<ImageView>(R.id.btnReceiveMsg)
        waitUntil { bell.shows(R.drawable.but_massage_on) }
        bell.performClick()
        assertEquals(true, bell.shows(R.drawable.but_massage_off))
        waitUntil { noPush() == "1" }
        bell.performClick()
        assertEquals(true, bell.shows(R.drawable.but_massage_on))
        waitUntil { noPush() == "0" }
    }

    private fun noPush() = runBlocking { (ServiceLocator.newsRepo.getNOPUSH() as ResourceState.Success<GetNOPUSHResponse>).value.data }

    /** With no district set the screen asks to set one, and 確定 opens the district settings. */
    @Test
    fun noDistrictPromptLeadsToTheSettings() {
        val activity = launchToHome()
        activity.findViewById<View>(R.id.imgNews).performClick()
        activity.newsList()
        waitUntil { dialogWith(PROMPT) != null }
        confirm(PROMPT)
        waitUntil { activity.currentDestination() == R.id.districtNewsSettingFragment }
    }

    /** A failed request shows the server's message. */
    @Test
    fun failedRequestShowsTheServersMessage() {
        val activity = launchToHome()
        SharePreference.storeString("uid", "nobody")
        activity.findViewById<View>(R.id.imgNews).performClick()
        waitUntil { dialogWith("查無此使用者") != null }
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.rvNews).adapter?.itemCount ?: 0)
    }
}
