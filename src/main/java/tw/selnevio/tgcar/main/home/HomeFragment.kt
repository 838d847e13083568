/*
 * Runs the home screen. On the first data load it opens a web guide once, recording a preference
 * flag so it is skipped afterwards. On later loads it asks the shared MainViewModel for external
 * links and its own HomeViewModel for marquee news. observer collects both view models' UI state
 * flows and sends each to the matching update overload, which wires click handlers, the visibility
 * of one button, and the news banner. initView sets up fixed navigation buttons to other screens.
 */
package tw.selnevio.tgcar.main.home

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.base.BaseFactory
import tw.selnevio.tgcar.base.BaseFragment
import tw.selnevio.tgcar.data.local.SharePreference
import tw.selnevio.tgcar.databinding.FragmentHomeBinding
import tw.selnevio.tgcar.main.MainActivity
import tw.selnevio.tgcar.main.MainUiState
import tw.selnevio.tgcar.main.MainViewModel
import tw.selnevio.tgcar.services.ServiceLocator
import tw.selnevio.tgcar.util.applySystemBarsPadding
import tw.selnevio.tgcar.util.navigateToWebView
import tw.selnevio.tgcar.util.showExitAppConfirmDialog

class HomeFragment : BaseFragment<FragmentHomeBinding>() {
    /**
     * Scoped to the activity, so this fragment shares one MainViewModel instance with the activity
     * and any other fragment using activityViewModels; the factory runs only when no instance
     * exists yet.
     */
    private val mainViewModel: MainViewModel by activityViewModels {
        BaseFactory { MainViewModel(ServiceLocator.mainRepo) }
    }

    /**
     * Scoped to this fragment, so its state is cleared when the fragment is destroyed rather than
     * shared.
     */
    private val homeViewModel: HomeViewModel by viewModels(
        ownerProducer = { this@HomeFragment },
        factoryProducer = {
            BaseFactory {
                HomeViewModel(ServiceLocator.homeRepo)
            }
        }
    )

    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentHomeBinding.inflate(inflater, container, false)

    override fun getViewModel() = homeViewModel

    override fun getData() {
        // The flag is stored before navigating, so the guide opens on one call only; that call
        // skips both data requests.
        if (!SharePreference.fetchBoolean("IS_FIRST_NAVIGATE_TO_GUIDE")) {
            SharePreference.storeBoolean("IS_FIRST_NAVIGATE_TO_GUIDE", true)
            toQuickGuide()
        } else {
            mainViewModel.getOtherLink()
            homeViewModel.getMarqueeNewsSou()
        }
    }

    override fun initView() {
        // 設定 scrollView 頂部的 padding
        binding.scrollCentral.applySystemBarsPadding(applyTopInset = true) { true }
        // 首頁自帶的底部資訊列
        (requireActivity() as MainActivity).setBottomInfo(binding.appBottomMain)
        // 垃圾查詢
        binding.imgInquire.setOnClickListener {
            findNavController().navigate(R.id.action_homeFragment_to_mapFragment)
        }

        // 我的最愛
        binding.imgFavorite.setOnClickListener {
            findNavController().navigate(R.id.action_homeFragment_to_favoriteFragment)
        }

        // 進階查詢
        binding.imgInquire2.setOnClickListener {
            findNavController().navigate(R.id.action_homeFragment_to_advancedSearchFragment)
        }

        // 最新消息
        binding.imgNews.setOnClickListener {
            findNavController().navigate(R.id.action_homeFragment_to_newsFragment)
        }

        // 其他
        binding.imgOther.setOnClickListener {
            findNavController().navigate(R.id.action_homeFragment_to_otherFragment)
        }

        // 國定假日
        binding.imgHoliday.setOnClickListener {
            findNavController().navigate(R.id.action_homeFragment_to_holidayScheduleFragment)
        }
    }

    override fun observer() {
        viewScope {
            // Each collect suspends for as long as its flow is active, so the two flows need
            // separate launches to be collected at the same time.
            launch { mainViewModel.mainUiState.collect { update(it) } }
            launch { homeViewModel.homeUiState.collect { update(it) } }
        }
    }

    private fun update(state: MainUiState) {
        // The click listener is set only when a state carries link data, and each such state
        // replaces the previous listener.
        state.getOtherLinkData?.let { data ->
            // 大型廢棄物預約
            binding.imgBigGarbage.setOnClickListener {
                context?.showExitAppConfirmDialog(data.link3)
            }
        }

        // A view made after the reply was handled (and cleared) takes the one the activity kept.
        (state.setUidRegData ?: (activity as? MainActivity)?.uidRegData)?.let { data ->
            val imageView = binding.imgBt
            // Only the exact string "1" shows the button; any other value, including an empty one,
            // hides it.
            imageView.visibility = if (data.visible5 == "1") View.VISIBLE else View.GONE
            imageView.setOnClickListener {
                imageView.context?.showExitAppConfirmDialog(data.link5)
            }

            Log.e("stan-setUidRegData-ob-home", data.toString())
        }
    }

    private fun update(state: HomeUiState) {
        state.getMarqueeNewsSou?.let { data ->
            // 跑馬燈
            val itemList = data.map {
                BannerItem(
                    isPlaceHolder = false,
                    id = it.nId,
                    subject = it.subject
                )
            }
            binding.bannerView.apply {
                // The banner is set up again on every state that carries marquee news; a click
                // passes a nullable item, and a null item or id skips navigation.
                init(lifecycle = viewLifecycleOwner.lifecycle) {
                    Log.d(
                        "stan_Banner",
                        "點擊了：" + it?.subject + "，ID=" + it?.id
                    )
                    // The id reaches the news screen as the "newsId" argument.
                    it?.id?.let { newsId -> // 獲取 ID
                        findNavController().navigate(
                            R.id.action_homeFragment_to_newsFragment,
                            bundleOf("newsId" to newsId)
                        )
                    }
                }
                animateStart(itemList)
            }
        }
    }

    override fun setAppBarTitle() = ""

    override fun setAppBarType() = AppBarType.HOME

    /**
     * 於主執行緒跳轉懶人包網頁
     */
    private fun toQuickGuide() {
        // Posting to the main looper delays the navigation to a later turn of the message loop, so
        // it runs after getData has returned.
        Handler(Looper.getMainLooper()).post {
            val url =
                "https://cleaner.epb.taichung.gov.tw/app/overview/operating.aspx"
            val title = "懶人包"
            this.navigateToWebView(url, title)
        }
    }
}
