/*
 * Gives activities a shared startup: onCreate builds the binding from the subclass, sets it as
 * content, then calls initView, getData and observer in that order. Each time the activity is
 * resumed, it collects the view model's baseUiState, toggling a loading dialog and showing any
 * message.
 */
package tw.selnevio.tgcar.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.selnevio.tgcar.App
import tw.selnevio.tgcar.util.dialog.LoadingDialog
import tw.selnevio.tgcar.util.showDialog

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    protected lateinit var binding: VB
    /**
     * Lazy and built from binding's context, so it must not be used before onCreate assigns
     * binding.
     */
    internal val loadingDialog by lazy { LoadingDialog(binding.root.context) }
    protected lateinit var app: App
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getViewBinding(layoutInflater)
        setContentView(binding.root)
        app = App.application as App
        initView()
        getData()
        observer()
        initViewModel()
    }

    abstract fun initView()
    abstract fun getData()
    abstract fun observer()
    private fun initViewModel() {
        viewScope {
            launch {
                viewModel.baseUiState.collect { uiState ->
                    uiState.loading?.apply {
                        if (this) {
                            loadingDialog.startLoading()
                        } else {
                            loadingDialog.finishLoading()
                        }
                    }
                    uiState.msg?.apply {
                        showDialog(message)
                        // Clearing it keeps a later resume, which restarts collection, from
                        // showing the same message again.
                        viewModel.clearMsg()
                    }
                }
            }
        }
    }

    /**
     * Read only inside the resumed coroutine, so subclasses may create it lazily or during
     * onCreate.
     */
    abstract val viewModel: BaseViewModel

    // Runs the block each time the activity reaches RESUMED, cancelling it when it leaves that state.
    fun viewScope(scope: suspend CoroutineScope.() -> Unit) {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                scope()
            }
        }
    }

    abstract fun getViewBinding(layoutInflater: LayoutInflater): VB
}
