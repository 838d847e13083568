/*
 * Shows a non-cancelable loading dialog with a transparent background. The binding and the dialog
 * are built lazily on first use. Both methods check isShowing, so repeated start or finish calls
 * do nothing.
 */
package tw.selnevio.tgcar.util.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import tw.selnevio.tgcar.databinding.DialogLoadingBinding

class LoadingDialog(context: Context) {
    private val loadingDialogBinding: DialogLoadingBinding by lazy {
        DialogLoadingBinding.inflate(LayoutInflater.from(context))
    }
    private val loadingDialog: Dialog by lazy {
        Dialog(context).apply {
            setContentView(loadingDialogBinding.root)
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    fun startLoading() {
        if (loadingDialog.isShowing.not()) {
            loadingDialog.show()
        }
    }

    fun finishLoading() {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }
}
