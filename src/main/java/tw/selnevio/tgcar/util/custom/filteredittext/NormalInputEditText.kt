/*
 * Material text field that runs filterText from EditTextFilter during construction; the
 * one-argument constructor delegates to the two-argument one, so both paths apply it.
 */
package tw.selnevio.tgcar.util.custom.filteredittext

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import tw.selnevio.tgcar.util.EditTextFilter

class NormalInputEditText : TextInputEditText {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        with(EditTextFilter) { filterText() }
    }
}
