/*
 * Adds EditText extensions that each install a regex-based input filter plus a maximum length,
 * which defaults to 50 characters.
 */
package tw.selnevio.tgcar.util

import android.text.InputFilter
import android.widget.EditText

object EditTextFilter {
    // 只允許英數字＋@._
    fun EditText.filterEmail(maxLength: Int = 50) {
        // Assigning filters replaces every filter already on the field, including any length limit
        // set in the layout.
        filters = arrayOf<InputFilter>(
            RegexInputFilter("^[a-zA-Z0-9@._]+$"),
            InputFilter.LengthFilter(maxLength)
        )
    }

    // 禁止輸入 "\()<>[]{}|;^ 等特殊字元
    fun EditText.filterText(maxLength: Int = 50) {
        filters = arrayOf<InputFilter>(
            ReverseRegexInputFilter("^[\"\\\\()<>\\[\\]{}|;^]+$"),
            InputFilter.LengthFilter(maxLength)
        )
    }

    // 只允許中文、英數字＋,.!? ，。！？ 換行及空白
    fun EditText.filterLongText(maxLength: Int = 50) {
        filters = arrayOf<InputFilter>(
            RegexInputFilter("^[a-zA-Z0-9,.!?，。！？\\u4E00-\\u9FA5\n ]+$"),
            InputFilter.LengthFilter(maxLength)
        )
    }

    fun EditText.filterAccountAndPassword(maxLength: Int = 50){
        filters = arrayOf<InputFilter>(
            RegexInputFilter("^[a-zA-Z0-9\\u4E00-\\u9FA5\\!@#$%^*._\\-~]+$"),
            InputFilter.LengthFilter(maxLength)
        )
    }
}
