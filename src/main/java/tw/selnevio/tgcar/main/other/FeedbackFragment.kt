/*
 * Shows a feedback consent screen: agreeing navigates to the feedback content destination, and
 * disagreeing returns to the previous screen. It reads an activity-scoped MainViewModel and owns a
 * fragment-scoped OtherViewModel, both built through BaseFactory from ServiceLocator repositories.
 * The observer starts one collector per view model's UI state inside viewScope.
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
import tw.selnevio.tgcar.databinding.FragmentFeedbackBinding
import tw.selnevio.tgcar.main.MainViewModel
import tw.selnevio.tgcar.services.ServiceLocator

class FeedbackFragment : BaseFragment<FragmentFeedbackBinding>() {
    /**
     * Scoped to the host activity, so this fragment shares the instance with sibling fragments and
     * the factory runs only when none exists yet.
     */
    private val mainViewModel: MainViewModel by activityViewModels {
        BaseFactory {
            MainViewModel(ServiceLocator.mainRepo)
        }
    }

    /**
     * Scoped to this fragment, so a new instance is created when the fragment is recreated from
     * scratch.
     */
    private val otherViewModel: OtherViewModel by viewModels {
        BaseFactory {
            OtherViewModel(ServiceLocator.otherRepo)
        }
    }

    override fun setAppBarTitle(): String = "意見回饋"

    override fun setAppBarType(): AppBarType = AppBarType.FEEDBACK

    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFeedbackBinding =
        FragmentFeedbackBinding.inflate(inflater, container, false)

    override fun getData() {
    }

    override fun getViewModel(): OtherViewModel = otherViewModel

    override fun initView() {
        binding.btnAgree.setOnClickListener {
            findNavController().navigate(R.id.action_feedbackFragment_to_feedbackContentFragment)
        }

        binding.btnDisagree.setOnClickListener {
            // Removes this screen from the back stack instead of moving forward.
            findNavController().popBackStack()
        }
    }

    override fun observer() {
        // Both collectors run in parallel, since each collect suspends indefinitely and would
        // block a sequential second one.
        viewScope {
            launch {
                mainViewModel.mainUiState.collect { state ->
                    state.getUidData
                }
            }

            launch {
                otherViewModel.otherUiState.collect { state ->
                }
            }
        }
    }
}
