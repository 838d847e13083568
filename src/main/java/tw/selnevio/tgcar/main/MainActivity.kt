/*
 * MainActivity hosts the navigation graph inside a drawer layout and keeps the shared chrome (app
 * bar, bottom contact bar, system-bar insets and status-bar icon colour) in step with whichever
 * destination is showing. getData fetches the FCM token and, when no uid is stored, asks
 * MainViewModel for one. observer reacts to the uid result by calling setUidReg once both a uid
 * and a token are stored. It then reacts to the setUidReg response by offering an app update,
 * filling the bottom contact bars and showing the important-message WebView. uidRegData,
 * importMessageBinding and navHostNeedBottomInset carry state between these steps, so
 * setBottomInfo does nothing until a setUidReg response has been stored.
 */
package tw.selnevio.tgcar.main

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.messaging.FirebaseMessaging
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import androidx.navigation.NavController
import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.base.BaseActivity
import tw.selnevio.tgcar.base.BaseFactory
import tw.selnevio.tgcar.data.local.SharePreference
import tw.selnevio.tgcar.data.remote.response.SetUidRegResponse
import tw.selnevio.tgcar.databinding.ActivityMainBinding
import tw.selnevio.tgcar.databinding.AppBottomMainBinding
import tw.selnevio.tgcar.databinding.ImportanceMsgViewBinding
import tw.selnevio.tgcar.services.ServiceLocator
import tw.selnevio.tgcar.util.applySystemBarsPadding
import tw.selnevio.tgcar.util.getCheckToken
import tw.selnevio.tgcar.util.getTodayFormatted
import tw.selnevio.tgcar.util.getVersionCode
import tw.selnevio.tgcar.util.getVersionName
import tw.selnevio.tgcar.util.goDetailSetting
import tw.selnevio.tgcar.util.setStatusBarDarkIcons
import tw.selnevio.tgcar.util.showAreYouSureDialog
import tw.selnevio.tgcar.util.showDialog
import kotlinx.coroutines.launch

class MainActivity : BaseActivity<ActivityMainBinding>() {
    /**
     * Assigned in initView. Reading it earlier throws UninitializedPropertyAccessException, and
     * the important-message JavaScript interface and setBottomInfo both depend on it.
     */
    lateinit var navController: NavController
    private lateinit var drawerLayout: DrawerLayout

    /** 重大訊息區塊（第一次需要顯示時才 inflate）*/
    private var importMessageBinding: ImportanceMsgViewBinding? = null

    /** 客服資訊（setUidReg 回傳）：主畫面與首頁、我的最愛、偏好設定自帶的底部資訊列都由此填入 */
    var uidRegData: SetUidRegResponse? = null
        /**
         * Only this class writes the response. Other code may read it, for example to fill a
         * page's own bottom bar.
         */
        private set

    /** NavHostFragment 是否需要底部 inset */
    private var navHostNeedBottomInset = true

    /**
     * viewModel 委託
     */
    private val mainViewModel: MainViewModel by viewModels {
        // The factory builds MainViewModel around ServiceLocator.mainRepo. viewModels keeps the
        // same instance across configuration changes, so state collected in observer survives
        // rotation.
        BaseFactory {
            MainViewModel(ServiceLocator.mainRepo)
        }
    }

    /**
     * ViewBinding 注入
     */
    override fun getViewBinding(inflater: LayoutInflater): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    /**
     * 初始化：權限 + NavigationViewFragment + 其他初始化
     */
    override fun initView() {
        // Edge-to-edge has to be enabled before applyWindowInsets installs the padding handlers,
        // otherwise content would not be drawn behind the system bars.
        enableEdgeToEdge()
        applyWindowInsets()
        // 關閉自動填入（含子 View）
        window.decorView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS

        // Passing true makes a denied permission or a request error show a dialog to the user.
        requestPermissionsWithDexter(true)

        // 取得 DrawerLayout
        drawerLayout = binding.drawerLayout

        // The nav_host_fragment container must hold a NavHostFragment; the cast throws otherwise.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController

        // 監聽目的地變化 → 底部資訊列 / AppBar / NavHost inset 同步
        navController.addOnDestinationChangedListener { _, destination, _ ->
            handleBottomInfoVisibility(destination.id)
            handleAppBarVisibility(destination.id)
            // The bottom inset flag is recomputed on every destination change, so arriving at Home
            // or Map drops the nav host's bottom padding and leaving restores it.
            handleNavHostBottomInset(destination.id)
            updateStatusBarIconColor()
        }

        // With no entries in the child back stack only the start destination remains, so back
        // closes the activity. On homeFragment it also closes even when entries exist; anywhere
        // else it pops one destination, e.g. news → back → previous page.
        fun handleBackPress() {
            Log.d("BackPress", "MainActivity handleBackPress")
            val backStackCount = navHostFragment.childFragmentManager.backStackEntryCount
            if (backStackCount == 0) {
                finish()
                return
            }

            if (navController.currentDestination?.id == R.id.homeFragment) {
                finish()
            } else {
                navController.popBackStack()
            }
        }

        // 處理返回鍵
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The callback is created enabled and never disabled, so every system back
                    // press goes through handleBackPress.
                    handleBackPress()
                }
            }
        )

        binding.appBarMain.btnBack.setOnClickListener {
            // 手動觸發與實體返回鍵完全相同的行為
            onBackPressedDispatcher.onBackPressed()
        }

        binding.appBarMain.btnMenu.setOnClickListener {
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }

        // ===== Drawer 設定 =====
        binding.customDrawerlayout.btnCancel.setOnClickListener {
            // close drawer
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }

        // ===== Drawer 導航目的地 =====
        binding.customDrawerlayout.btnGoHome.setOnClickListener {
            // Each drawer item goes through navigateTo, which closes the drawer and skips
            // navigation when the target is already showing.
            navigateTo(R.id.homeFragment)
        }

        binding.customDrawerlayout.btnGoInquire.setOnClickListener {
            navigateTo(R.id.mapFragment)
        }

        binding.customDrawerlayout.btnGoFavorite.setOnClickListener {
            navigateTo(R.id.favoriteFragment)
        }

        binding.customDrawerlayout.btnGoInquire2.setOnClickListener {
            navigateTo(R.id.advancedSearchFragment)
        }
        binding.customDrawerlayout.btnGoNews.setOnClickListener {
            navigateTo(R.id.newsFragment)
        }
        binding.customDrawerlayout.btnGoOther.setOnClickListener {
            navigateTo(R.id.otherFragment)
        }
    }

    /**
     * 提供此頁的 ViewModel
     */
    override val viewModel: MainViewModel
        get() = mainViewModel

    /**
     * 各頁各自的 ViewModel 實作進行監聽包裝
     */
    override fun observer() {
        // 訂閱 uiState
        viewScope {
            launch {
                // getUidData and setUidRegData are treated as one-shot events: each is handled and
                // then cleared through the ViewModel, so a later emission of the same state does
                // not repeat the work.
                mainViewModel.mainUiState.collect { state ->
                    // 處理data
                    state.getUidData?.let {
                        Log.e("stan-getUidData-ob", it)
                        mainViewModel.clearGetUidData()
                        // setUidReg needs both a uid and an FCM token. The same check runs in
                        // getData's token callback, so whichever value is stored last triggers the
                        // call.
                        if(SharePreference.fetchString("uid").isNotEmpty() && SharePreference.fetchString("token").isNotEmpty())
                            mainViewModel.setUidReg(SharePreference.fetchString("token"))
                    }
                    state.setUidRegData?.let {
                        // The response's data list must hold at least one entry, because first()
                        // throws on an empty list. needUpdate compares the local version code with
                        // androidVersion, e.g. 12 against "13" shows the update dialog.
                        if (needUpdate(getVersionCode(), it.data.first().androidVersion)) {
                            showAreYouSureDialog("有新版本可供更新，請至 Play 商店下載最新版本", ){
                                val appPackageName = packageName
                                try {
                                    startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse("market://details?id=$appPackageName")
                                        )
                                    )
                                } catch (anfe: ActivityNotFoundException) {
                                    startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                                        )
                                    )
                                }
                            }
                        }
                        // Stored before setBottomInfo, which returns early while this property is
                        // null.
                        uidRegData = it
                        // Fills the activity's own bottom bar. Pages that hide it (see
                        // handleBottomInfoVisibility) carry their own app_bottom_main, which is
                        // looked up on the current primary navigation fragment and filled the same
                        // way.
                        setBottomInfo(binding.appBottomMain)
                        // 目前頁面自帶的底部資訊列
                        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager
                            ?.primaryNavigationFragment?.view?.findViewById<View>(R.id.app_bottom_main)
                            ?.let { view -> setBottomInfo(AppBottomMainBinding.bind(view)) }
                        showImportantView(it)
                        Log.e("stan-getUidData-ob", it.toString())
                        // Clearing here prevents the update dialog and the WebView reload from
                        // running again for the same response.
                        mainViewModel.clearSetUidRegData()
                    }
                }
            }
        }
    }

    /**
     * ========== 私有方法區塊 ==========
     */

    /**
     * 批次請求需求權限
     */
    fun requestPermissionsWithDexter(showDialog: Boolean = false) {
        // 權限陣列
        val permissions = buildList {
            // Both location permissions are always requested. POST_NOTIFICATIONS only became a
            // runtime permission on API 33 (TIRAMISU), so it is added only there.
            add(Manifest.permission.ACCESS_COARSE_LOCATION)
            add(Manifest.permission.ACCESS_FINE_LOCATION)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                add(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
        Dexter.withContext(this)
            .withPermissions(permissions)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // Any denied permission, including notifications, triggers the dialog, whose
                    // confirm action opens the app's detail settings.
                    if (!report.areAllPermissionsGranted() && showDialog) {
                        showAreYouSureDialog(
                            "執行勤務需要您的位置權限！\n" +
                                    "請您前往設定頁面進行設定！"
                        ){
                            goDetailSetting()
                        }
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>,
                    token: PermissionToken
                ) {
                    // Continuing immediately lets the system permission prompt appear again
                    // without showing a custom rationale first.
                    token.continuePermissionRequest()
                }
            })
            .withErrorListener {
                // Request errors are reported only when the caller asked for dialogs.
                if (showDialog)
                    showDialog("權限請求錯誤：" + it.name)
            }
            .check()
    }

    // Edge to Edge：依頁面決定各區塊吃哪些 system bar inset
    private fun applyWindowInsets() {
        binding.appBarMain.appbarMenu.applySystemBarsPadding(true)
        binding.appBottomMain.root.applySystemBarsPadding { true }
        // The nav host's bottom inset is given as a lambda reading navHostNeedBottomInset rather
        // than a fixed value. This lets handleNavHostBottomInset change it later and re-request
        // insets.
        binding.navHostFragment.applySystemBarsPadding { navHostNeedBottomInset }
        binding.customDrawerlayout.root.applySystemBarsPadding(true) { true }
    }

    /** Home / Map 頁面的 NavHost 不套用底部 inset */
    private fun handleNavHostBottomInset(destinationId: Int) {
        // For example homeFragment or mapFragment gives false (no bottom padding), while
        // newsFragment gives true. The flag must be set before requestApplyInsets so the
        // re-dispatched insets see the new value.
        navHostNeedBottomInset = destinationId !in setOf(
            R.id.homeFragment, R.id.mapFragment
        )
        ViewCompat.requestApplyInsets(binding.navHostFragment)
    }

    private fun updateStatusBarIconColor() {
        // 只有在 Home 且重大訊息未顯示時才使用深色狀態列圖示
        val showingHome = navController.currentDestination?.id == R.id.homeFragment
        // A stub that has never been inflated counts as not visible.
        val importantVisible = importMessageBinding?.root?.isVisible == true
        setStatusBarDarkIcons(showingHome && !importantVisible)
    }

    /**
     * 處理 BottomMainBinding 顯示/隱藏
     *
     * @param destinationId 目前目的地ID
     */
    private fun handleBottomInfoVisibility(destinationId: Int) {
        // Home, favorite and preferences hide the shared bar because their layouts include their
        // own app_bottom_main, which observer fills.
        binding.appBottomMain.root.visibility = when (destinationId) {
            R.id.homeFragment,
            R.id.favoriteFragment,
            R.id.preferencesFragment -> View.GONE
            else -> View.VISIBLE
        }
    }

    /**
     * 處理 AppBarMainBinding 顯示/隱藏
     *
     * @param destinationId 目前目的地ID
     */
    private fun handleAppBarVisibility(destinationId: Int) {
        binding.appBarMain.root.visibility = when (destinationId) {
            // The app bar, with its back and menu buttons, is hidden only on homeFragment.
            R.id.homeFragment -> View.GONE
            else -> View.VISIBLE
        }
    }

    /**
     * 處理 NavHost 是否全螢幕
     *
     * @param destinationId 目前目的地ID
     */
    private fun handleNavHostFullScreen(destinationId: Int) {
        setNavHostFullScreen(
            destinationId in setOf(
                R.id.mapFragment
            )
        )
    }

    /**
     * 動態調整 NavHost 位置
     * - 全螢幕模式：NavHost 從頂部開始（填滿螢幕）
     * - 一般模式：NavHost 在 AppBar 下方
     */
    private fun setNavHostFullScreen(isFull: Boolean) {
        val constraintSet = ConstraintSet()
        // clone copies every current constraint of the root layout, so only the nav host's top
        // anchor changes when the set is applied.
        constraintSet.clone(binding.main)

        if (isFull) {
            // 全螢幕：NAV_HOST 從頂部開始
            constraintSet.connect(R.id.nav_host_fragment, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        } else {
            // 一般模式：NAV_HOST 在 MAIN_APP_BAR_MAIN 下方
            constraintSet.connect(R.id.nav_host_fragment, ConstraintSet.TOP, R.id.app_bar_main, ConstraintSet.BOTTOM)
        }

        constraintSet.applyTo(binding.main)
    }

    /**
     * 導航到指定目的地
     *
     * @param destinationId 目標 Fragment ID
     */
    private fun navigateTo(destinationId: Int) {
        // The drawer is closed even when the target is already the current destination.
        binding.drawerLayout.closeDrawer(GravityCompat.START)

        val currentDestination = navController.currentDestination

        // 如果當前目的地就是目標，不需要重新導航
        if (currentDestination?.id == destinationId) return

        // Popping up to the start destination, non-inclusively, keeps the start destination and
        // removes everything above it. A drawer jump from start → news → favorite therefore leaves
        // the stack as start, favorite.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(navController.graph.startDestinationId, false)
            .build()

        navController.navigate(destinationId, null, navOptions)
    }

    /** 取得重大訊息區塊（第一次呼叫時 inflate stub 並套用 inset）；inflate 失敗回傳 null、UI 維持隱藏 */
    private fun ensureImportMessageView(): ImportanceMsgViewBinding? {
        // A ViewStub can be inflated only once; a second inflate throws. The cached binding is
        // returned instead.
        importMessageBinding?.let { return it }
        return try {
            ImportanceMsgViewBinding.bind(binding.importMessageViewStub.inflate()).apply {
                root.applySystemBarsPadding(true) { true }
                importMessageBinding = this
            }
        } catch (e: Exception) {
            // On failure nothing is cached, so the next call tries to inflate again, and
            // showImportantView skips showing the message.
            Log.e("stan-importMessage", "重大消息彈窗 inflate 失敗，略過顯示：${e.message}")
            null
        }
    }

    /**
     * 顯示/隱藏 重大訊息彈窗區塊
     */
    private fun showImportantView(setUidRegData: SetUidRegResponse) {
        // 重大訊息
        if (setUidRegData.impEnable == "1") {
            // 今日不再提醒
            val showImpToday = SharePreference.fetchString("SHOW_IMPORTANT_MESSAGE")
            // 未勾選今日不再提醒 或 新日期 顯示
            if (showImpToday != getTodayFormatted("yyyy-MM-dd")) {
                // inflate once（首次才建 View）
                ensureImportMessageView()?.let {
                    // Runs on every qualifying response: the close handler and WebView settings
                    // are set again and impUrl is reloaded. It is skipped only while impEnable is
                    // "1" and the stored date equals today's yyyy-MM-dd string.
                    importantMessageViewSetting(it.root, setUidRegData.impUrl)
                    it.root.visibility = View.VISIBLE
                }
            } else // 已勾選今日不再提醒 且 同一天  隱藏
                importMessageBinding?.root?.visibility = View.GONE
        } // 關閉功能
        else importMessageBinding?.root?.visibility = View.GONE
        // Visibility may have changed on any branch, and the status bar icons depend on it.
        updateStatusBarIconColor()
    }

    /** 關閉「重大訊息」彈窗（已隱藏則不處理） */
    fun closeImportantView() {
        // Acts only while the message is showing, so repeated calls do nothing.
        importMessageBinding?.root?.takeIf { it.visibility == View.VISIBLE }?.run {
            visibility = View.GONE
            updateStatusBarIconColor()
        }
    }

    /**
     * 重大訊息View設定
     */
    private fun importantMessageViewSetting(view: View, link: String) {
        // Works only after ensureImportMessageView has stored the binding.
        val b = importMessageBinding ?: return
        // 設定 X按鈕 事件
        b.btnClose.setOnClickListener {
            // Checked stores today's date, so showImportantView stays quiet until the date
            // changes. Unchecked overwrites any stored date, so the next response shows the
            // message again.
            if (b.checkNotShowToday.isChecked)
                SharePreference.storeString("SHOW_IMPORTANT_MESSAGE", getTodayFormatted("yyyy-MM-dd"))
            else
                SharePreference.storeString("SHOW_IMPORTANT_MESSAGE", "")
            b.root.visibility = View.GONE
            updateStatusBarIconColor()
        }
        // WebView 設定
        b.importWebView.settings.javaScriptEnabled = true
        // Overview mode plus a wide viewport fits the page to the screen width. Pinch zoom stays
        // enabled while the on-screen zoom buttons are hidden.
        b.importWebView.settings.loadWithOverviewMode = true
        b.importWebView.settings.useWideViewPort = true
        b.importWebView.settings.setSupportZoom(true)
        b.importWebView.settings.builtInZoomControls = true
        b.importWebView.settings.displayZoomControls = false
        // WebView load URL
        b.importWebView.loadUrl(link)
        // 設定 WebView JavaScript 介面
        b.importWebView.addJavascriptInterface(
            ImportanceWebViewAppInterface(this@MainActivity, navController),
            "clickObj"
        )
    }

    /**
     * 更新底部聯繫資訊
     */
    fun setBottomInfo(bottom: AppBottomMainBinding) {
        // While no setUidReg response has arrived the call does nothing, leaving the bar's fields
        // as they are.
        val uidRegData = uidRegData ?: return
        // 客服資訊
        bottom.apply {
            tvContact.setOnClickListener {
                // Navigates without NavOptions, so the contact page is pushed on top of the
                // current stack.
                navController.navigate(R.id.cleanTeamContactFragment)
            }
            tvVersion.text = "Ver：${getVersionName()}"
            // Reads data[0], which throws when the response's data list is empty.
            tvPhone.text = uidRegData.data[0].tel
            tvContactPerson.text = uidRegData.data[0].name
            tvServiceTime.text = uidRegData.data[0].serviceTime
        }
    }

    fun needUpdate(localCode: Long, serverCode: String): Boolean {
        // A server value that is not a plain integer (e.g. "1.2") yields false. Equal codes, e.g.
        // 104 and "104", also yield false; only a strictly larger server code returns true.
        val serverCodeLong = serverCode.toLongOrNull() ?: return false
        return localCode < serverCodeLong
    }

    /**
     * ========== 生命週期方法 ==========
     */

    override fun getData() {
        // The token arrives asynchronously. The listener stores it and then calls setUidReg when a
        // uid is already stored, otherwise the getUid result in observer completes the pair.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w("FCM", "取得 FCM Token 失敗", task.exception)
                return@addOnCompleteListener
            }
            // 手動拿到 Token
            val fcmToken = task.result
            Log.d("FCM", "手動取得 FCM Token: $fcmToken")
            SharePreference.storeString("token", fcmToken)
            if(SharePreference.fetchString("uid").isNotEmpty() && SharePreference.fetchString("token").isNotEmpty())
                mainViewModel.setUidReg(SharePreference.fetchString("token"))
        }
        getCheckToken()
        // getUid is requested only when no uid is stored; its result comes back as getUidData in
        // observer.
        if(SharePreference.fetchString("uid").isEmpty())
            mainViewModel.getUid()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        intent?.let {
            // Without a navigateTo extra the target is homeFragment. navigateTo then does nothing
            // if that page is already showing, apart from closing the drawer.
            val navId = it.getIntExtra("navigateTo", R.id.homeFragment)
            navigateTo(navId)
        }
    }
}
