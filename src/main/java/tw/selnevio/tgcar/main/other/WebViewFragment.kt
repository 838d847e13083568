/*
 * Shows a web page inside a WebView, taking its title and URL from the fragment arguments.
 * initView sets up the WebView, keeps link clicks inside it, loads the URL and adds a JavaScript
 * bridge built from the host activity and the navigation controller. A back-press callback tied to
 * the view lifecycle steps back through the page history first. When no history is left, it pops
 * the navigation back stack. OtherViewModel is the one returned to the base class; the
 * activity-scoped MainViewModel is only collected.
 */
package tw.selnevio.tgcar.main.other

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import tw.selnevio.tgcar.base.BaseFactory
import tw.selnevio.tgcar.base.BaseFragment
import tw.selnevio.tgcar.databinding.FragmentWebViewBinding
import tw.selnevio.tgcar.main.ImportanceWebViewAppInterface
import tw.selnevio.tgcar.main.MainViewModel
import tw.selnevio.tgcar.services.ServiceLocator

class WebViewFragment : BaseFragment<FragmentWebViewBinding>() {

    /**
     * Scoped to the host activity, so this instance outlives the fragment and is the one other
     * activity-scoped lookups receive.
     */
    private val mainViewModel: MainViewModel by activityViewModels {
        BaseFactory {
            MainViewModel(ServiceLocator.mainRepo)
        }
    }

    private val otherViewModel: OtherViewModel by viewModels {
        BaseFactory {
            OtherViewModel(ServiceLocator.otherRepo)
        }
    }

    /**
     * Set in initView; reading it through setAppBarTitle before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var appBarTitle: String

    override fun setAppBarType() = AppBarType.WEB_VIEW

    override fun setAppBarTitle() = appBarTitle

    override fun getViewModel() = otherViewModel

    override fun getFragmentBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentWebViewBinding {
        return FragmentWebViewBinding.inflate(inflater, container, false)
    }

    override fun observer() {
        viewScope {
            launch {
                // 目前收到 uiState 時不做任何處理
                mainViewModel.mainUiState.collect {
                }
            }
        }
    }

    override fun initView() {
        // Missing arguments fall back to an empty string instead of throwing.
        appBarTitle = arguments?.getString("title") ?: ""
        val url = arguments?.getString("url") ?: ""
        // 以下為 WebView
        binding.webView.settings.javaScriptEnabled = true // 取得JS的執行權
        binding.webView.settings.loadWithOverviewMode = true // 縮放比例 適應螢幕
        binding.webView.settings.useWideViewPort = true // 將圖片調整到螢幕自己的大小
        binding.webView.settings.setSupportZoom(true) // 設定 WebView 是否支援多點觸控(Zoom)
        binding.webView.settings.builtInZoomControls = true // 設定 WebView 是否要顯示預設內建的縮放工具(Zoom Tools)。
        binding.webView.settings.displayZoomControls = false // 設定要不要顯示WebView內建的縮放工具按鈕
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?, request: WebResourceRequest?
            ): Boolean {
                //方法鏈=>apply
                view?.apply {
                    loadUrl(request?.url.toString())
                }
                // Returning true cancels the original navigation, so the load issued just above in
                // this same view is the only one that happens.
                return true
            }
        } // 打開網頁時不呼叫系統瀏覽器， 而是在WebView中顯示

        // 在這裡 load url
        binding.webView.loadUrl(url)
        val context = requireActivity()
        // Resolves the controller of the nearest navigation host above the WebView, so page script
        // can drive app navigation through the bridge.
        val controller = binding.webView.findNavController()
        // Page JavaScript reaches the bridge object as window.clickObj.
        binding.webView.addJavascriptInterface(
            ImportanceWebViewAppInterface(
                context, controller
            ), "clickObj"
        )
        // WebView 要另外在這裡 addCallback
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            true
        ) {
            // 判斷 webView 是否可以返回上一頁
            // 無法返回上一頁，利用 NavController 跳轉返回上一頁
            Log.d("BackPress", "WebViewFragment handleBackPress")
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                // Navigate
                this.isEnabled = false
                findNavController().popBackStack()
            }
        }
    }

    override fun getData() {
        // 當要有動作時寫在這裡
    }
}
