/*
 * Drives the clean-team contact list under Robolectric. openContacts navigates to it and lays the
 * list out, and chooseOnFirstRow taps the first row, picks an entry of the 選擇操作 dialog and accepts
 * the leave-app prompt. The tests then check the row texts, the dial intent, the Google Maps
 * intent, and the toast shown when Maps is absent.
 */
package tw.selnevio.tgcar.main.other

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import tw.selnevio.tgcar.AppTest
import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.installGoogleMaps
import tw.selnevio.tgcar.main.MainActivity
import tw.selnevio.tgcar.waitUntil

/** 清潔隊聯絡方式, reached through the tile on 其他服務. */
@RunWith(RobolectricTestRunner::class)
class CleanTeamContactTest : AppTest() {
    /**
     * Waits for the adapter to report rows before measuring, because the tests read getChildAt(0),
     * which only exists once the list is laid out; the explicit 1080×1920 layout gives the
     * RecyclerView room to create its first rows.
     */
    private fun openContacts(): Pair<MainActivity, RecyclerView> {
        val activity = openOther(R.id.otherService02, R.id.cleanTeamContactFragment)
        val rv = activity.findViewById<RecyclerView>(R.id.rvCleanTeamContact)
        waitUntil { (rv.adapter?.itemCount ?: 0) > 0 }
        rv.measure(0, 0)
        rv.layout(0, 0, 1080, 1920)
        return activity to rv
    }

    /** Taps the first row (中區) and picks [item] of the item dialog, then confirms leaving the app. */
    private fun MainActivity.chooseOnFirstRow(rv: RecyclerView, item: Int) {
        rv.getChildAt(0).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("選擇操作", shadowOf(dialog).title)
        // Item 0 of the dialog leads to the dialer and item 1 to navigation, as the tests that
        // call this show.
        shadowOf(dialog).clickOnItem(item)
        assertEquals("這個動作將會跳出目前APP，請問是否繼續？", answerLatestDialog())
    }

    @Test
    fun listsTheDistrictTeams() {
        val (activity, rv) = openContacts()
        assertEquals("清潔隊聯絡方式", activity.text(R.id.txtAppBarTitle))
        assertEquals(29, rv.adapter!!.itemCount)
        val row = rv.getChildAt(0)
        assertEquals("中區", row.findViewById<android.widget.TextView>(R.id.txtTeamUnit).text)
        assertEquals("臺中市中區清潔隊", row.findViewById<android.widget.TextView>(R.id.txtAddress).text)
        assertEquals("04-0000-0101", row.findViewById<android.widget.TextView>(R.id.txtPhone).text)
    }

    @Test
    fun callsATeamThroughTheDialer() {
        val (activity, rv) = openContacts()
        activity.chooseOnFirstRow(rv, 0)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, intent.action)
        assertEquals("tel:04-0000-0101", intent.dataString)
    }

    @Test
    fun navigatesToATeamInGoogleMaps() {
        // Only this test installs Google Maps; withoutGoogleMapsSaysSo depends on it being absent
        // so that the toast path runs.
        installGoogleMaps()
        val (activity, rv) = openContacts()
        activity.chooseOnFirstRow(rv, 1)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("com.google.android.apps.maps", intent.`package`)
        // schemeSpecificPart is the URI without its scheme: the coordinates, then q= with the
        // first row's address.
        assertEquals("24.1438,120.6806?q=臺中市中區清潔隊", intent.data!!.schemeSpecificPart)
    }

    @Test
    fun withoutGoogleMapsSaysSo() {
        val (activity, rv) = openContacts()
        activity.chooseOnFirstRow(rv, 1)
        assertEquals("無法開啟 Google 地圖", ShadowToast.getTextOfLatestToast())
    }
}
