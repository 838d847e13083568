package tw.selnevio.tgcar.util

import android.text.InputFilter
import android.text.Spanned

/**
 * Lets typed text through when it matches the pattern; otherwise only the characters that match
 * it are kept.
 */
class RegexInputFilter(pattern: String) : InputFilter {
    private val regex = Regex(pattern)

    override fun filter(
        source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        val input = source.subSequence(start, end).toString()
        if (input.isEmpty() || regex.matches(input)) return null
        return input.filter { regex.matches(it.toString()) }
    }
}
