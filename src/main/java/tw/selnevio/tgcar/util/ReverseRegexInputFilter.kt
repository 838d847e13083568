package tw.selnevio.tgcar.util

import android.text.InputFilter
import android.text.Spanned

/**
 * Refuses the characters that match the pattern and lets every other character through.
 */
class ReverseRegexInputFilter(pattern: String) : InputFilter {
    private val regex = Regex(pattern)

    override fun filter(
        source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        val input = source.subSequence(start, end).toString()
        if (input.none { regex.matches(it.toString()) }) return null
        return input.filterNot { regex.matches(it.toString()) }
    }
}
