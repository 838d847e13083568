/*
 * Base for dialog fragments: it inflates a view binding, then calls subclass hooks in order,
 * getData and observer in onCreateView, then initView and view-model observation once the view
 * exists. A supplied view model's UI state is collected while the fragment is resumed, toggling a
 * loading dialog and showing message dialogs; a token error restarts MainActivity in a fresh task.
 */
package tw.selnevio.tgcar.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.selnevio.tgcar.App
import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.main.MainActivity
import tw.selnevio.tgcar.util.dialog.LoadingDialog
import tw.selnevio.tgcar.util.showDialog

abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {

    protected lateinit var binding: VB
    protected lateinit var application: App

    /**
     * Lazy because it needs binding.root.context; touching it before onCreateView assigns binding
     * throws an uninitialized-property error.
     */
    private val loadingDialog by lazy {
        LoadingDialog(binding.root.context)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigned first, so getData and observer below may already use binding and application.
        binding = getFragmentBinding(inflater, container)
        application = requireActivity().application as App
        getData()
        observer()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before state collection starts, so views exist before any loading or
        // message dialog appears.
        initView()
        initViewModel()
    }

    abstract fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    open fun getData() {}

    abstract fun initView()

    abstract fun observer()

    /**
     * Left null, initViewModel still launches but collects nothing; override it to get loading and
     * message handling.
     */
    open val viewModel: BaseViewModel? = null

    private fun initViewModel() {
        viewScope {
            launch {
                viewModel?.let { vm ->
                    vm.baseUiState.collect { state ->
                        state.loading?.let {
                            if (it) {
                                loadingDialog.startLoading()
                            } else {
                                loadingDialog.finishLoading()
                            }
                        }
                        state.msg?.let {
                            when (it.type) {
                                MessageType.Normal -> {
                                    context?.showDialog(it.message)
                                }
                                MessageType.TokenError -> {
                                    context?.showDialog(it.message){
                                        val intent = Intent(requireActivity(), MainActivity::class.java).apply {
                                            // Starts MainActivity as the root of a fresh task, so
                                            // Back cannot return to this screen.
                                            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                                        }
                                        startActivity(intent)
                                        requireActivity().finish()
                                    }
                                }
                            }
                            // Runs right after the dialog is shown, not when it is closed, for
                            // both message types.
                            vm.clearMsg()
                        }
                    }
                }
            }
        }
    }

    fun Fragment.viewScope(scope: suspend CoroutineScope .() -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The block is cancelled whenever the fragment drops below RESUMED and relaunched on
            // each resume; the outer coroutine ends with the view.
            this@viewScope.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                scope()
            }
        }
    }

    fun Fragment.activityScope(scope: suspend CoroutineScope .() -> Unit) {
        // Unlike viewScope, the outer coroutine survives the view, ending only when the fragment
        // is destroyed.
        this.lifecycleScope.launch {
            this@activityScope.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                scope()
            }
        }
    }

    /**
     * Each side falls back to WRAP_CONTENT when there is no context.
     */
    override fun onStart() {
        super.onStart()
        (dialog?.window)?.setLayout(
            context?.resources?.getDimensionPixelSize(R.dimen.dp_330) ?: WRAP_CONTENT,
            context?.resources?.getDimensionPixelSize(R.dimen.dp_370) ?: WRAP_CONTENT,
        )
        // Replaces the default window background so only the layout's own drawing shows.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

}
