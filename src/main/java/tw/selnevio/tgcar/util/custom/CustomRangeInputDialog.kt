/*
 * Shows a non-cancelable Material dialog that asks for a numeric range and passes it to onConfirm
 * only when it is valid. Search keeps only the digits of the input, rejects empty input, then
 * accepts only values from 50 to 999. Cancel just closes the dialog.
 */
package tw.selnevio.tgcar.util.custom

import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.databinding.FragmentMapDialogCustomRangeBinding

class CustomRangeInputDialog(
    context: Context,
    private val onConfirm: (String) -> Unit
){
    private val binding = FragmentMapDialogCustomRangeBinding.inflate(LayoutInflater.from(context))

    /**
     * Back presses and outside touches do not close the dialog, so only the two buttons can.
     */
    private val dialog: AlertDialog = MaterialAlertDialogBuilder(context,R.style.Dp10CornerDialog)
        .setView(binding.root)
        .setCancelable(false)
        .create()

    init {
        binding.btnCancel.setOnClickListener { dialog.dismiss() }

        binding.btnSearch.setOnClickListener {
            // Non-digits are dropped rather than rejected, so "1a20" becomes "120" and "-60"
            // becomes "60".
            val inputString = binding.edtRange.text.toString()
                .trim()
                .filter { it.isDigit() }

            if (inputString.isEmpty()) {
                Toast.makeText(context, "請輸入範圍", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Returns null when the digit string is too large for Int, for example twelve digits,
            // and that case gets the same range toast.
            val range = inputString.toIntOrNull()

            if (range == null || range !in 50..999) {
                Toast.makeText(context, "請輸入範圍 50~999 之間的數字", Toast.LENGTH_SHORT).show()

                return@setOnClickListener
            }

            // The value is converted back from the parsed Int, so leading zeros are dropped:
            // "0120" is sent as "120".
            onConfirm(range.toString())
            dialog.dismiss()
        }
    }

    fun show() = dialog.show()
    fun dismiss() = dialog.dismiss()
}
