/*
 * Checks the push settings of one favourite point, 1002, reached through the bell on the
 * favourites list. start seeds the point, opens the list and then the settings, and waits until
 * all five offered weekdays are bound. Each test then changes the switch, the lead time or the
 * weekdays, saves through save, and reads what the server stored back with getFavoriteWeek.
 * Selected states are judged by the drawables shown, not by any model.
 */
package tw.selnevio.tgcar.main.favorite

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tw.selnevio.tgcar.AppTest
import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.currentDestination
import tw.selnevio.tgcar.launchToHome
import tw.selnevio.tgcar.main.MainActivity
import tw.selnevio.tgcar.waitUntil

/** 推播設定 of a favourite point, opened from its bell on 我的最愛. */
@RunWith(RobolectricTestRunner::class)
class FavoriteSettingFragmentTest : AppTest() {
    /** The bell of the first row on 我的最愛. */
    private fun MainActivity.openSettings(): MainActivity {
        row(0).findViewById<View>(R.id.btnNotify).performClick()
        // Waiting for exactly five day rows, the weekdays this point is collected on, makes day
        // index i line up with 一 二 四 五 六.
        waitUntil { currentDestination() == R.id.favoriteSettingFragment && days().size == 5 }
        return this
    }

    // 市政北二路: general waste 一二四五六, recycling 二四六, so 三 and 日 are not offered
    private fun start() = launchToHome().also { addFavorite("1002"); it.openFavorites() }.openSettings()

    /**
     * Only bound view holders are returned; the wait in openSettings makes sure all five are bound
     * before tests index into the list.
     */
    private fun MainActivity.days() = findViewById<RecyclerView>(R.id.rvWeek)?.run {
        (0 until (adapter?.itemCount ?: 0)).mapNotNull { findViewHolderForAdapterPosition(it)?.itemView }
    } ?: emptyList()

    private fun View.dayOn() = findViewById<View>(R.id.image).shows(R.drawable.favorite_setting_shape_oval_on)

    private fun MainActivity.save() {
        findViewById<View>(R.id.btnConfirm).performClick()
        confirm("設定成功")
        // A successful save returns to the list, which holds its single row again.
        waitUntil { currentDestination() == R.id.favoriteFragment && rows() == 1 }
    }

    /**
     * Maps a lead time in minutes to its button; getValue throws for anything but 2, 3 or 5.
     */
    private fun MainActivity.time(minutes: Int) = findViewById<View>(
        mapOf(2 to R.id.tv2Minuites, 3 to R.id.tv3Minuites, 5 to R.id.tv5Minuites).getValue(minutes))

    /**
     * The raw reply is searched for JSON fragments such as TIME and VAL rather than parsed.
     */
    private fun week() = standIn("getFavoriteWeek", "Seq" to "1002", "ADSTR" to "")

    @Test
    fun showsAPointsPushSettings() {
        val activity = start()
        assertEquals("市政北二路", activity.findViewById<TextView>(R.id.tvCleanPointName).text)
        assertEquals("07:50~08:00", activity.findViewById<TextView>(R.id.tvCleanTime).text)
        assertTrue(activity.findViewById<View>(R.id.btnPushSwitch).shows(R.drawable.btn_switch_on))
        // The defaults are the switch on and 3 minutes chosen, matching the time 3 that
        // addFavorite sends.
        assertEquals(listOf(false, true, false), listOf(2, 3, 5).map { activity.time(it).shows(R.drawable.favorite_setting_shape_rectangle_on) })
        assertEquals(listOf("一", "二", "四", "五", "六"), activity.days().map { it.text(R.id.tv_title) })
        assertTrue(activity.days().all { it.dayOn() })
    }

    @Test
    fun turningTheReminderOffDimsTheChoicesAndSavesMinusOne() {
        val activity = start()
        activity.findViewById<View>(R.id.btnPushSwitch).performClick()
        assertTrue(activity.findViewById<View>(R.id.btnPushSwitch).shows(R.drawable.btn_switch_off))
        listOf(2, 3, 5).map { activity.time(it) }.forEach {
            assertFalse(it.isEnabled)
            assertTrue(it.shows(R.drawable.favorite_setting_shape_rectangle_off))
        }
        activity.days().forEach {
            // Each day is unlit, not clickable and faded to half alpha.
            assertFalse(it.dayOn() || it.isClickable)
            assertEquals(0.5f, it.alpha)
        }
        activity.save()
        // With the reminder off, the stored TIME is -1 and the list bell switches to
        // btn_message_off.
        assertTrue("\"TIME\":\"-1\"" in week())
        assertTrue(activity.row(0).findViewById<View>(R.id.btnNotify).shows(R.drawable.btn_message_off))
    }

    @Test
    fun choosesTheLeadTime() {
        val activity = start()
        activity.time(5).performClick()
        // The choice is single: picking 5 clears 3.
        assertEquals(listOf(false, false, true), listOf(2, 3, 5).map { activity.time(it).shows(R.drawable.favorite_setting_shape_rectangle_on) })
        activity.save()
        activity.openSettings()
        // After save and reopen, 5 is still the chosen time.
        assertTrue(activity.time(5).shows(R.drawable.favorite_setting_shape_rectangle_on))
        assertFalse(activity.time(3).shows(R.drawable.favorite_setting_shape_rectangle_on))
    }

    @Test
    fun choosesTheWeekdays() {
        val activity = start()
        // Index 1 is 二; the tap turns it off once the list redraws.
        activity.days()[1].performClick()
        waitUntil { !activity.days()[1].dayOn() }
        activity.save()
        // d1..d7 = 一..日; 三 and 日 are not offered and go as 0
        assertTrue("\"VAL\":\"0\"" in week().substringAfter("\"DAY\":\"二\"").substringBefore("}"))
        activity.openSettings()
        // After reopening, only 二 is off.
        assertEquals(listOf(true, false, true, true, true), activity.days().map { it.dayOn() })
    }

    @Test
    fun savesAndGoesBackToTheList() {
        val activity = start()
        activity.save()
        // Saving without changes stores TIME 3 and keeps the bell lit.
        assertTrue("\"TIME\":\"3\"" in week())
        assertTrue(activity.row(0).findViewById<View>(R.id.btnNotify).shows(R.drawable.btn_message_on))
    }

    @Test
    fun aRefusedSaveShowsTheServersMessageAndStays() {
        val activity = start()
        // The point is deleted on the server while its settings are open, so the save that follows
        // is refused; the server's message is shown and the screen stays put.
        standIn("setFavorites", "CMD" to "DEL", "Seq" to "1002", "ADSTR" to "", "time" to "3")
        activity.findViewById<View>(R.id.btnConfirm).performClick()
        confirm("此地點不在常用地點")
        assertEquals(R.id.favoriteSettingFragment, activity.currentDestination())
    }
}
