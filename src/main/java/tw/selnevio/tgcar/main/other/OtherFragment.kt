/*
 * Shows a menu of service buttons and routes each tap. Static buttons are wired once in initView:
 * some open a fixed web page with a title through navigateToWebView, and the others follow
 * navigation actions. Three more buttons are wired in observer only after the activity-shared
 * MainViewModel state carries link data. Each of those opens an exit confirmation dialog for one
 * link. OtherViewModel is scoped to this fragment and handed to the base class through
 * getViewModel.
 */
package tw.selnevio.tgcar.main.other

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.base.BaseFactory
import tw.selnevio.tgcar.base.BaseFragment
import tw.selnevio.tgcar.databinding.FragmentOtherBinding
import tw.selnevio.tgcar.main.MainViewModel
import tw.selnevio.tgcar.services.ServiceLocator
import tw.selnevio.tgcar.util.navigateToWebView
import tw.selnevio.tgcar.util.showExitAppConfirmDialog

class OtherFragment : BaseFragment<FragmentOtherBinding>() {

    /**
     * Scoped to the host activity, so this fragment shares the same MainViewModel instance with
     * the activity; the factory lambda only runs when no instance exists yet.
     */
    private val mainViewModel: MainViewModel by activityViewModels { BaseFactory { MainViewModel(ServiceLocator.mainRepo) } }

    /**
     * Scoped to this fragment, so it is recreated with it.
     */
    private val otherViewModel: OtherViewModel by viewModels { BaseFactory { OtherViewModel(ServiceLocator.otherRepo) } }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentOtherBinding = FragmentOtherBinding.inflate(inflater, container, false)

    override fun getViewModel(): OtherViewModel = otherViewModel

    override fun getData() {

    }

    /**
     * with(binding) lets the button properties be used directly; this@OtherFragment is needed to
     * reach the fragment's navigateToWebView receiver inside it.
     */
    override fun initView() = with(binding) {
        otherService01.setOnClickListener {
            this@OtherFragment.navigateToWebView(
                "https://cleaner.epb.taichung.gov.tw/app/overview/operating.aspx",
                "懶人包"
            )
        }
        otherService02.setOnClickListener {
            findNavController().navigate(R.id.action_otherFragment_to_cleanTeamContactFragment)
        }
        otherService03.setOnClickListener {
            findNavController().navigate(R.id.action_otherFragment_to_feedbackFragment)
        }
        otherService05.setOnClickListener {
            this@OtherFragment.navigateToWebView(
                "https://cleaner.epb.taichung.gov.tw/app/qa/qa.html",
                "常見問題"
            )
        }
        otherService06.setOnClickListener {
            findNavController().navigate(R.id.action_otherFragment_to_preferencesFragment)
        }
        otherService07.setOnClickListener {
            this@OtherFragment.navigateToWebView(
                "https://cleaner.epb.taichung.gov.tw/app/overview/operating_menu.html",
                "功能介紹"
            )
        }
        otherService08.setOnClickListener {
            findNavController().navigate(R.id.action_otherFragment_to_scheduleFragment)
        }
    }

    override fun observer() = viewScope {
        launch {
            // Each emission with non-null getOtherLinkData replaces the listeners on buttons 04,
            // 09 and 10. A null value leaves earlier listeners in place, and before the first
            // non-null value those buttons get no listener here.
            mainViewModel.mainUiState.collect { state ->
                state.getOtherLinkData?.let { data ->
                    binding.otherService04.setOnClickListener {
                        // context is null once the fragment is detached, so a tap then does
                        // nothing; the buttons map 04 to link3, 09 to link2 and 10 to link1.
                        context?.let { context -> context.showExitAppConfirmDialog(data.link3) }
                    }
                    binding.otherService09.setOnClickListener {
                        context?.let { context -> context.showExitAppConfirmDialog(data.link2) }
                    }
                    binding.otherService10.setOnClickListener {
                        context?.let { context -> context.showExitAppConfirmDialog(data.link1) }
                    }
                }
            }
        }
    }

    override fun setAppBarType(): AppBarType = AppBarType.OTHER

    override fun setAppBarTitle(): String = "其他服務"
}
