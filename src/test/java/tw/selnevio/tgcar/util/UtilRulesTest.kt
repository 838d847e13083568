/*
 * Checks three utility rules under Robolectric. The custom edit texts filter input by pattern and
 * by length. Coordinates are truncated to six decimal places under a comma-decimal locale. The
 * check token is derived from today's month and day and is also stored in SharePreference under
 * CHECK_TOKEN.
 */
package tw.selnevio.tgcar.util

import android.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.data.local.SharePreference
import tw.selnevio.tgcar.util.custom.filteredittext.EmailInputEditText
import tw.selnevio.tgcar.util.custom.filteredittext.LongInputEditText
import tw.selnevio.tgcar.util.custom.filteredittext.NormalInputEditText
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class UtilRulesTest {
    /**
     * Wraps the application in the app theme so the custom edit texts are built against it.
     */
    private val context get() = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Tgcar_android_new)

    @Test
    fun inputFiltersLetThroughWhatTheirPatternAllowsAndRefuseTheRest() {
        // Each case sets text and reads it back, so the dropped characters show as gaps: the
        // Chinese character, the space and < disappear from the second email, and brackets, ; and
        // | from the normal text.
        EmailInputEditText(context).apply {
            setText("a.b@c_d.tw")
            assertEquals("a.b@c_d.tw", text.toString())
            setText("王a b<@x")
            assertEquals("ab@x", text.toString())
        }
        NormalInputEditText(context).apply {
            setText("中區(清潔)<隊>;1|2")
            assertEquals("中區清潔隊12", text.toString())
        }
        LongInputEditText(context).apply {
            setText("垃圾車，晚到了! ok?")
            assertEquals("垃圾車，晚到了! ok?", text.toString())
            setText("a#b\$c")
            assertEquals("abc", text.toString())
        }
        // the length filter still applies after the pattern
        NormalInputEditText(context).apply {
            setText("x".repeat(60))
            assertEquals(50, text!!.length)
        }
    }

    @Test
    fun coordinatesTruncateToSixPlacesWhateverTheLocalesDecimalSeparator() {
        val locale = Locale.getDefault()
        // Locale.GERMANY writes decimals with a comma, so the result is checked under a separator
        // other than a dot; the finally block restores the default for later tests in the same
        // JVM.
        Locale.setDefault(Locale.GERMANY)
        try {
            assertEquals(120.649241, 120.64924128347103.truncateDecimalToSixPlaces(), 0.0)
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun checkTokenIsTodaysMonthDayTimes2895InFiveDigitsAndIsStored() {
        val now = Calendar.getInstance()
        val monthDay = (now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH)
        // Worked example for January 4: monthDay 104, 104×2895 = 301080, mod 100000 = 1080, padded
        // to "01080".
        val expected = ((monthDay * 2895) % 100000).toString().padStart(5, '0')
        assertEquals(expected, getCheckToken())
        assertEquals(expected, SharePreference.fetchString("CHECK_TOKEN"))
    }
}
