/*
 * Checks the timetable download screen. Picking 西屯區 and tapping download starts a browser intent
 * for a PDF. Tapping download without a district only shows a toast and starts nothing.
 */
package tw.selnevio.tgcar.main.other

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import tw.selnevio.tgcar.AppTest
import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.waitUntil

/** 區隊班表下載, reached through the tile on 其他服務. */
@RunWith(RobolectricTestRunner::class)
class ScheduleTest : AppTest() {
    /**
     * A getter, so each use takes the shadow of the current application.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @Test
    fun opensTheDistrictTimetableInTheBrowser() {
        val activity = openOther(R.id.otherService08, R.id.scheduleFragment)
        assertEquals("區隊班表下載", activity.text(R.id.txtAppBarTitle))
        activity.pick(R.id.txtDistrict, "西屯區")
        activity.tap(R.id.btnDownload)
        var intent: Intent? = null
        // Each poll removes the intent it reads, so also stores a non-null one before the loop
        // ends.
        waitUntil { app.nextStartedActivity?.also { intent = it } != null }
        assertEquals(Intent.ACTION_VIEW, intent!!.action)
        assertEquals("https://www.epb.taichung.gov.tw/schedule/06.pdf", intent!!.dataString)
    }

    @Test
    fun withoutADistrictAsksForOne() {
        val activity = openOther(R.id.otherService08, R.id.scheduleFragment)
        activity.tap(R.id.btnDownload)
        assertEquals("請先選擇行政區", ShadowToast.getTextOfLatestToast())
        assertNull(app.nextStartedActivity)
    }
}
