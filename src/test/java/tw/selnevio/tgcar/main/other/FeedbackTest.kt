/*
 * Covers the feedback flow. openForm accepts the terms and waits for the form; fill picks a
 * category and a district and writes the five text fields; send taps 確定 and waits for a toast.
 * form reads the two pickers and the five fields in that order, so an emptied form equals seven
 * empty strings. The tests cover a successful send, a resume after sending, a blank field, a
 * refused email and the clear button.
 */
package tw.selnevio.tgcar.main.other

import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.afollestad.materialdialogs.MaterialDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import tw.selnevio.tgcar.AppTest
import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.currentDestination
import tw.selnevio.tgcar.main.MainActivity
import tw.selnevio.tgcar.waitUntil

/** 意見回饋, reached through the tile on 其他服務. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest : AppTest() {
    /**
     * Order matters: fill zips its values onto these ids by position, so the third value, an empty
     * phone, goes to edPhone.
     */
    private val fields = listOf(R.id.edEmail, R.id.edName, R.id.edPhone, R.id.edTitle, R.id.edContent)

    private fun openForm(): MainActivity = openOther(R.id.otherService03, R.id.feedbackFragment).apply {
        tap(R.id.btnAgree)
        waitUntil { currentDestination() == R.id.feedbackContentFragment }
    }

    private fun MainActivity.fill(email: String = "user@example.com") {
        pick(R.id.lDCategory, "班表及清運業務")
        pick(R.id.lDDistrict, "西屯區")
        listOf(email, "王小明", "", "回收時間", "希望延後回收時間").zip(fields).forEach { (value, id) ->
            findViewById<EditText>(id).setText(value)
        }
    }

    private fun MainActivity.form() = listOf(R.id.lDCategory, R.id.lDDistrict).map(::text) + fields.map(::text)

    private fun MainActivity.send() {
        // Resetting first makes the toast wait end on this send's toast, not one left over from an
        // earlier step.
        ShadowToast.reset()
        tap(R.id.btnConfirm)
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
    }

    @Test
    fun acceptingTheTermsOpensTheForm() {
        val activity = openForm()
        assertEquals("意見回饋", activity.text(R.id.txtAppBarTitle))
    }

    @Test
    fun refusingTheTermsGoesBack() {
        val activity = openOther(R.id.otherService03, R.id.feedbackFragment)
        activity.tap(R.id.btnDisagree)
        waitUntil { activity.currentDestination() == R.id.otherFragment }
    }

    @Test
    fun sendsTheFeedbackAndEmptiesTheForm() {
        val activity = openForm()
        activity.fill()
        activity.send()
        assertEquals("上傳完成", ShadowToast.getTextOfLatestToast())
        assertEquals(List(7) { "" }, activity.form())
    }

    @Test
    fun aResumeAfterSendingKeepsWhatIsTypedSince() {
        val activity = openForm()
        activity.fill()
        activity.send()
        activity.findViewById<EditText>(R.id.edTitle).setText("第二則")
        ShadowToast.reset()
        // The form is the nav host's primary navigation fragment. Capping its lifecycle at STARTED
        // and then raising it to RESUMED pauses and resumes it without a new view, so the test can
        // see whether a resume after a send wipes the newly typed title or shows another toast.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
        val form: Fragment = host.primaryNavigationFragment!!
        host.beginTransaction().setMaxLifecycle(form, Lifecycle.State.STARTED).commitNow()
        host.beginTransaction().setMaxLifecycle(form, Lifecycle.State.RESUMED).commitNow()
        waitUntil { form.isResumed }
        assertEquals("第二則", activity.text(R.id.edTitle))
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aMissingFieldIsNotSent() {
        val activity = openForm()
        activity.fill()
        // The field holds two spaces rather than nothing, so blank text must count as missing;
        // edTitle still holding its value shows the form was not cleared.
        activity.findViewById<EditText>(R.id.edContent).setText("  ")
        activity.send()
        assertEquals("尚有欄位未填寫", ShadowToast.getTextOfLatestToast())
        assertEquals("回收時間", activity.text(R.id.edTitle))
    }

    @Test
    fun aRefusalFromTheServiceIsShownAndTheFormKept() {
        val activity = openForm()
        // This message comes back as a MaterialDialog, not a toast, so send(), which waits for a
        // toast, is not used here.
        activity.fill(email = "user.example.com")
        activity.tap(R.id.btnConfirm)
        waitUntil { ShadowDialog.getShownDialogs().any { it is MaterialDialog && it.isShowing } }
        assertEquals("電子郵件格式錯誤", answerLatestDialog())
        assertEquals("user.example.com", activity.text(R.id.edEmail))
    }

    @Test
    fun clearEmptiesTheForm() {
        val activity = openForm()
        activity.fill()
        activity.tap(R.id.btnClear)
        assertEquals(List(7) { "" }, activity.form())
    }
}
