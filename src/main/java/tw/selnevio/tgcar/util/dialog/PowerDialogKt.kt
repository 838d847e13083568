@file:JvmName("PowerDialogKt")

package tw.selnevio.tgcar.util.dialog

fun PowerDialog.doOnCancel(callback: () -> Unit) {
    dialogBinding.btnCancel.setOnClickListener {
        callback()
        // Cancel always dismisses, after the callback.
        this.dismiss()
    }
}

fun PowerDialog.doOnConfirm(callback: () -> Unit) {
    // Confirm does not dismiss, so the callback must close the dialog if needed.
    dialogBinding.btnOk.setOnClickListener { callback() }
}

fun PowerDialog.doOnConfirmWithText(callback: (String) -> Unit) {
    // The text is trimmed, so "  ab " arrives as "ab".
    dialogBinding.btnOk.setOnClickListener { callback(dialogBinding.edtText.text.toString().trim()) }
}

fun PowerDialog.dismiss() {
    dialog.dismiss()
}
