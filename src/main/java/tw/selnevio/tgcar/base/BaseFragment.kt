/*
 * A generic Fragment base that inflates a subclass-supplied ViewBinding and runs a fixed setup
 * order: onCreateView stores the binding and App, then calls getData and observer, and
 * onViewCreated calls initView, starts collecting the optional view model's baseUiState, and
 * configures the host activity's shared app bar. UI state is collected only while the view is
 * resumed; it toggles a lazily built loading dialog and shows messages, and a token error restarts
 * MainActivity in a fresh task. Helpers request location permissions through Dexter and show a
 * simple list dialog.
 */
package tw.selnevio.tgcar.base

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.selnevio.tgcar.App
import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.main.MainActivity
import tw.selnevio.tgcar.util.ResultListener
import tw.selnevio.tgcar.util.dialog.LoadingDialog
import tw.selnevio.tgcar.util.goDetailSetting
import tw.selnevio.tgcar.util.hide
import tw.selnevio.tgcar.util.show
import tw.selnevio.tgcar.util.showDialog

/**
 * Base function includes:
 * initialize binding(VB is type's subclass of ViewBinding)
 * setting AppBar & lifecycleScope functions
 * setting ViewModel observe
 */
abstract class BaseFragment<VB : ViewBinding>: Fragment() {

    /**
     * Assigned in onCreateView, so reading it earlier, directly or through loadingDialog or
     * doWhenPermissionGranted, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
        protected set
    /**
     * Built on first use from the binding root's context, so it can only be touched after
     * onCreateView has assigned binding.
     */
    val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(binding.root.context)
    }
    /**
     * The cast throws ClassCastException if the host application is not an App.
     */
    protected lateinit var application: App



    /**
     * The returned binding's root becomes the fragment's view.
     */
    abstract fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): VB
    abstract fun initView()

    //setting AppBar Title & AppBar Button display
    abstract fun setAppBarTitle(): String
    /**
     * Chooses which app bar buttons setAppBarView shows or hides.
     */
    abstract fun setAppBarType(): AppBarType
    open fun getData() {}
    /**
     * With the default null, initViewModel collects no UI state at all.
     */
    open fun getViewModel(): BaseViewModel? = null
    abstract fun observer()

    enum class AppBarType {
        HOME,
        LOCATION_QUERY,
        FAVORITE,
        FAVORITE_SETTING,
        ADVANCED_SEARCH,
        NEWS,
        NEWS_SETTING,
        OTHER,
        HOLIDAY_SCHEDULE,
        PREFERENCES,
        TEAM_CONTACT,
        FEEDBACK,
        SCHEDULE,
        DYNAMIC_QUERY,
        CLEAN_POINT_LIST,
        WEB_VIEW
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = getFragmentBinding(inflater, container)
        application = requireActivity().application as App
        // getData and observer run after binding is set but before onViewCreated, so the app bar
        // is not yet configured when they run.
        getData()
        observer()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        initViewModel()
        setAppBarView()
    }

    private fun setAppBarView() {
        // The title and buttons live in the host activity's layout, not in this fragment's
        // binding, so every fragment sharing that activity overwrites them on view creation.
        requireActivity().findViewById<TextView>(R.id.txtAppBarTitle).text = setAppBarTitle()
        // HOME hides back, menu and logout; WEB_VIEW shows only back; every other type shows back
        // and menu; logout is hidden in all cases.
        when (setAppBarType()) {
            AppBarType.LOCATION_QUERY,
            AppBarType.FAVORITE,
            AppBarType.FAVORITE_SETTING,
            AppBarType.ADVANCED_SEARCH,
            AppBarType.NEWS,
            AppBarType.NEWS_SETTING,
            AppBarType.OTHER,
            AppBarType.HOLIDAY_SCHEDULE,
            AppBarType.PREFERENCES,
            AppBarType.TEAM_CONTACT,
            AppBarType.FEEDBACK,
            AppBarType.SCHEDULE,
            AppBarType.DYNAMIC_QUERY,
            AppBarType.CLEAN_POINT_LIST
            -> {
                requireActivity().findViewById<View>(R.id.btnBack).show()
                requireActivity().findViewById<View>(R.id.btnMenu).show()
                requireActivity().findViewById<View>(R.id.btnLogout).hide()
            }
            AppBarType.HOME -> {
                requireActivity().findViewById<View>(R.id.btnBack).hide()
                requireActivity().findViewById<View>(R.id.btnMenu).hide()
                requireActivity().findViewById<View>(R.id.btnLogout).hide()
            }
            AppBarType.WEB_VIEW -> {
                requireActivity().findViewById<View>(R.id.btnBack).show()
                requireActivity().findViewById<View>(R.id.btnMenu).hide()
                requireActivity().findViewById<View>(R.id.btnLogout).hide()
            }
        }
    }

    private fun initViewModel() {
        viewScope {
            launch {
                // Because viewScope restarts this block on each return to RESUMED, getViewModel is
                // called again on every resume.
                val viewModel = getViewModel() ?: return@launch
                viewModel.baseUiState.collect {
                    // loading is nullable; a null value leaves the dialog in its current state.
                    it.loading.let { loading ->
                        when (loading) {
                            true -> loadingDialog.startLoading()
                            false -> loadingDialog.finishLoading()
                            else -> {}
                        }
                    }
                    it.msg?.let { msg ->
                        when (msg.type) {
                            MessageType.Normal ->
                                context?.let { context ->
                                    context.showDialog(msg.message)
                                }
                            // The dialog's callback relaunches MainActivity with NEW_TASK and
                            // CLEAR_TASK, which discards the existing task's activities, then
                            // finishes the current activity.
                            MessageType.TokenError ->
                                context?.let { context ->
                                    context.showDialog(msg.message) {
                                        val intent = Intent(requireActivity(), MainActivity::class.java)
                                        intent.flags =
                                            Intent.FLAG_ACTIVITY_NEW_TASK or
                                                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                                        startActivity(intent)
                                        requireActivity().finish()
                                    }
                                }
                        }
                        // Runs after every message, even when context was null and no dialog
                        // appeared.
                        viewModel.clearMsg()
                    }
                }
            }
        }
    }

    /**
     * The block is cancelled whenever the view lifecycle drops below RESUMED and relaunched from
     * the start on each return, and the outer coroutine ends when the view is destroyed.
     */
    fun Fragment.viewScope(scope: suspend CoroutineScope.() -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) { scope() }
        }
    }

    /**
     * Tied to the fragment's own lifecycle rather than the view's, so collection outlives view
     * destruction while the fragment exists.
     */
    fun Fragment.activityScope(scope: suspend CoroutineScope.() -> Unit) {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) { scope() }
        }
    }

    /**
     * Asks for both coarse and fine location; doOnSuccess runs only when both are granted.
     */
    protected fun doWhenPermissionGranted(doOnSuccess: () -> Unit) {
        val context = binding.root.context
        Dexter.withContext(context)
            .withPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        doOnSuccess()
                    } else {
                        // Any denial shows a dialog whose confirm callback opens the app's detail
                        // settings screen through goDetailSetting.
                        context.showDialog(
                            "執行勤務需要您的位置權限！\n請您前往設定頁面進行設定！"
                        ) {
                            context.goDetailSetting()
                        }
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>,
                    token: PermissionToken
                ) {
                    // Continues straight to the system prompt without showing a rationale first.
                    token.continuePermissionRequest()
                }
            }).check()
    }

    /**
     * The clicked index is mapped back into items, so the listener receives the label text, e.g.
     * tapping the second row passes items[1].
     */
    fun showItemDialog(
        title: String?,
        items: ArrayList<String>,
        itemClickListener: ResultListener<String>
    ) {
        AlertDialog.Builder(requireActivity()).apply {
            setTitle(title)
            setItems(items.toTypedArray()) { _, which ->
                itemClickListener(items[which])
            }
        }.create().show()
    }
}
