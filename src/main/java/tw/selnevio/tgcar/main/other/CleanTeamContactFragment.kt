/*
 * Shows the clean team's contact list in a RecyclerView. getData asks OtherViewModel to load the
 * contacts. observer collects that view model's UI state and builds a new DefaultAdapter whenever
 * the contact data is non-null. It also collects the activity-scoped MainViewModel state. initView
 * must capture the RecyclerView before any contact data is collected, because adapter creation
 * reads that lateinit field.
 */
package tw.selnevio.tgcar.main.other

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.launch

import tw.selnevio.tgcar.base.BaseFactory
import tw.selnevio.tgcar.base.BaseFragment
import tw.selnevio.tgcar.data.remote.response.CleanTeamContactItem
import tw.selnevio.tgcar.databinding.FragmentCleanTeamContactBinding
import tw.selnevio.tgcar.main.MainViewModel
import tw.selnevio.tgcar.services.ServiceLocator
import tw.selnevio.tgcar.util.SimpleRecyclerview.DefaultAdapter
import tw.selnevio.tgcar.util.SimpleRecyclerview.getDefaultAdapter

class CleanTeamContactFragment :
    BaseFragment<FragmentCleanTeamContactBinding>(),
    CleanTeamContactClickListener {

    /**
     * Scoped to the host activity, so this fragment uses the same instance as anything else in
     * that activity scope; BaseFactory builds it with mainRepo on first access.
     */
    private val mainViewModel: MainViewModel by activityViewModels {
        BaseFactory {
            MainViewModel(ServiceLocator.mainRepo)
        }
    }

    /**
     * Scoped to this fragment, so a new instance is built from otherRepo for each fragment
     * instance.
     */
    private val otherViewModel: OtherViewModel by viewModels {
        BaseFactory {
            OtherViewModel(ServiceLocator.otherRepo)
        }
    }

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: DefaultAdapter<CleanTeamContactItem>

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentCleanTeamContactBinding {
        return FragmentCleanTeamContactBinding.inflate(inflater, container, false)
    }

    override fun getViewModel(): OtherViewModel = otherViewModel

    override fun getData() {
        otherViewModel.getContact()
    }

    override fun initView() {
        binding.apply {
            recyclerView = rvCleanTeamContact
        }
    }

    override fun observer() {
        viewScope {
            launch {
                mainViewModel.mainUiState.collect { nextUiState ->
                    nextUiState.getUidData
                }
            }

            launch {
                otherViewModel.otherUiState.collect { nextUiState ->
                    nextUiState.getContactData?.let {
                        // Each non-null emission replaces the adapter with one built from the new
                        // list, while a null list leaves the current one in place; this fragment
                        // is passed as both of the rule's last two arguments.
                        adapter = getDefaultAdapter(
                            dataList = it,
                            recyclerView = recyclerView,
                            viewBindRuleFactory = {

                                CleanTeamContactViewBindRule(
                                    requireContext(),
                                    this@CleanTeamContactFragment,
                                    this@CleanTeamContactFragment
                                )
                            }
                        )
                    }
                }
            }
        }
    }

    override fun onCleanTeamContactClick(position: Int) {

    }

    override fun setAppBarType(): AppBarType = AppBarType.TEAM_CONTACT

    override fun setAppBarTitle(): String = "清潔隊聯絡方式"

}
