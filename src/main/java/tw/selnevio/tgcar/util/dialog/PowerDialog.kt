/*
 * Reuses one non-cancelable Dialog and binding for four prompt styles: alert, confirm, retry and
 * text input. Each mode hides the optional views and unhides the ones it needs. setInternal then
 * installs default handlers that dismiss the dialog, sets the texts, runs the caller's dsl and
 * shows the dialog. Because the dsl runs after the defaults, the doOnCancel, doOnConfirm and
 * doOnConfirmWithText extensions called inside it replace those handlers. Listeners stay on the
 * shared binding between calls, so setInternal resets them every time.
 */
package tw.selnevio.tgcar.util.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import tw.selnevio.tgcar.databinding.DialogPowerBinding

class PowerDialog(context: Context) {

    val dialog: Dialog by lazy { Dialog(context) }

    lateinit var dialogBinding: DialogPowerBinding

    fun modeAlert(
        title: String,
        content: String,
        confirmText: String = "好的",
        dsl: PowerDialog.() -> Unit = {}
    ) {
        // Clears visibility left over from an earlier mode, since the same views are reused.
        resetViewState()

        // 顯示內容
        dialogBinding.txtContent.visibility = View.VISIBLE

        setInternal(title, content, confirmText, dsl)
    }

    fun modeAreYouSure(
        content: String,
        title: String = "提示",
        confirmText: String = "好的",
        cancelText: String = "取消",
        dsl: PowerDialog.() -> Unit = {}
    ) {
        resetViewState()

        // 顯示內容
        dialogBinding.txtContent.visibility = View.VISIBLE

        // 顯示取消按鈕 文字
        dialogBinding.btnCancel.apply {
            visibility = View.VISIBLE
            text = cancelText
        }

        setInternal(title, content, confirmText, dsl)
    }

    fun modeRetry(
        content: String,
        doOnCancel: () -> Unit = {},
        doOnRetry: () -> Unit
    ) {
        resetViewState()

        // 顯示內容
        dialogBinding.txtContent.visibility = View.VISIBLE

        // 顯示取消按鈕
        dialogBinding.btnCancel.visibility = View.VISIBLE

        setInternal(
            title = "提示",
            content = content,
            confirmText = "重試"
        ) {
            // Both retry handlers dismiss before running the caller's action; the cancel wrapper
            // in doOnCancel then dismisses once more.
            doOnCancel {
                dialog.dismiss()
                doOnCancel()
            }
            doOnConfirm {
                dialog.dismiss()
                doOnRetry()
            }
        }
    }

    fun modeEditText(
        title: String,
        confirmText: String = "好的",
        dsl: PowerDialog.() -> Unit = {}
    ) {
        resetViewState()

        // 顯示輸入框
        dialogBinding.txtInputLayout.visibility = View.VISIBLE

        // 顯示取消按鈕
        dialogBinding.btnCancel.visibility = View.VISIBLE

        // Passes empty content; txtContent stays hidden in this mode anyway.
        setInternal(title, "", confirmText, dsl)
    }

    private fun setInternal(
        title: String,
        content: String,
        confirmText: String,
        dsl: PowerDialog.() -> Unit
    ) {

        // 預設取消鍵
        doOnCancel { dialog.dismiss() }

        // 預設確定鍵
        doOnConfirm { dialog.dismiss() }
        // btnOk holds one click listener, so this replaces the doOnConfirm default just above;
        // both dismiss.
        doOnConfirmWithText { dialog.dismiss() }

        dialogBinding.txtTitle.text = title
        dialogBinding.btnOk.text = confirmText
        dialogBinding.txtContent.text = content

        dsl()

        dialog.show()
    }

    private fun resetViewState() {
        // 預設不顯示元件
        dialogBinding.btnCancel.visibility = View.GONE
        dialogBinding.txtContent.visibility = View.GONE
        dialogBinding.txtInputLayout.visibility = View.GONE
    }

    init {
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogBinding = DialogPowerBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(dialogBinding.root)
        // Only the buttons close it; back presses and outside taps do not.
        dialog.setCancelable(false)
    }
}

fun PowerDialog.doOnCancel(callback: () -> Unit) {
    dialogBinding.btnCancel.setOnClickListener {
        callback()
        // Every cancel click dismisses after the callback, even if the callback did not.
        this.dismiss()
    }
}

fun PowerDialog.doOnConfirm(callback: () -> Unit) {
    dialogBinding.btnOk.setOnClickListener { callback() }
}

fun PowerDialog.doOnConfirmWithText(callback: (String) -> Unit) {
    // Passes the trimmed input text to the callback; like doOnConfirm, it does not dismiss unless
    // the callback does.
    dialogBinding.btnOk.setOnClickListener { callback(dialogBinding.edtText.text.toString().trim()) }
}

fun PowerDialog.dismiss() {
    dialog.dismiss()
}
