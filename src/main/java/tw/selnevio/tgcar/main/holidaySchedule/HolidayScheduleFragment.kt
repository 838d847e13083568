/*
 * Lets the user pick a district from a list dialog and then either open the map screen for that
 * district or fetch a schedule file link to open in the browser. When data loads, it requests a
 * festival message and shows the first entry's text. Results come back through the view model's UI
 * state flow in observer. Each result is cleared right after it is handled, so a later emission of
 * the same state does not repeat the action.
 */
package tw.selnevio.tgcar.main.holidaySchedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.base.BaseFactory
import tw.selnevio.tgcar.base.BaseFragment
import tw.selnevio.tgcar.data.local.SharePreference
import tw.selnevio.tgcar.databinding.FragmentHolidayScheduleBinding
import tw.selnevio.tgcar.main.MainViewModel
import tw.selnevio.tgcar.services.ServiceLocator
import tw.selnevio.tgcar.util.custom.ListDialogTextView
import tw.selnevio.tgcar.util.openUrlInBrowser

class HolidayScheduleFragment : BaseFragment<FragmentHolidayScheduleBinding>() {
    /**
     * This view model is scoped to the host activity, so it is shared with the activity's other
     * screens rather than recreated here.
     */
    private val mainViewModel: MainViewModel by activityViewModels {
        BaseFactory {
            MainViewModel(ServiceLocator.mainRepo)
        }
    }

    /**
     * This view model is scoped to this fragment and built with the holiday schedule repository.
     */
    private val holidayScheduleViewModel: HolidayScheduleViewModel by viewModels {
        BaseFactory {
            HolidayScheduleViewModel(ServiceLocator.holidayScheduleRepo)
        }
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHolidayScheduleBinding = FragmentHolidayScheduleBinding.inflate(inflater, container, false)

    override fun getViewModel() = holidayScheduleViewModel

    /**
     * The reply arrives later as getFestivalMsgData in holidayScheduleUiState, where observer
     * handles it.
     */
    override fun getData() {
        holidayScheduleViewModel.getFestivalMsg()
    }

    override fun initView() {
        binding.apply {
            // The chosen district's name is written into the text view, and both buttons read the
            // selection back from that text.
            txtDistrict.bindListDialog(
                1,
                SharePreference.taichungDistricts,
                object :
                    ListDialogTextView.OnBindDialog<SharePreference.DistrictItem> {
                    override fun onBind(data: SharePreference.DistrictItem): String =
                        data.name

                    override fun onSelect(
                        data: SharePreference.DistrictItem,
                        type: Int
                    ) {
                        txtDistrict.text = data.name
                    }
                })

            // The trimmed district name is passed to the map screen under the "district" key. An
            // empty selection shows a toast and does not navigate.
            btnSearch.setOnClickListener {
                val district = txtDistrict.text.toString().trim()

                if (district.isNotEmpty()) {
                    findNavController().navigate(
                        R.id.action_holidayScheduleFragment_to_holidayScheduleMapFragment,
                        Bundle().apply {
                            putString("district", district)
                        }
                    )
                } else {
                    Toast.makeText(requireContext(), "請先選擇行政區", Toast.LENGTH_SHORT).show()
                }
            }

            btnDownloadSchedule.setOnClickListener {
                // Every entry in this list must be non-empty before the request is sent. At
                // present the list holds only the district.
                val requiredTexts = listOf(txtDistrict.text.toString().trim())
                for (text in requiredTexts) {
                    if (text.length <= 0) {
                        Toast.makeText(requireContext(), "請先選擇行政區", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                }

                holidayScheduleViewModel.festivalFileChk2(txtDistrict.text.toString())
            }
        }
    }

    override fun observer() {
        viewScope {
            launch {
                mainViewModel.mainUiState.collect { data ->
                    data.getUidData
                }
            }
            launch {
                holidayScheduleViewModel.holidayScheduleUiState.collect { data ->
                    data.getFestivalMsgData?.let {
                        // Only the msg of the first list entry is displayed.
                        binding.txtFestivalMsg.text = it[0].msg
                        // Clearing the value stops the next state emission from applying the same
                        // message again.
                        holidayScheduleViewModel.clearGetFestivalMsgData()
                    }
                    data.festivalFileChk2Data?.let {
                        // If the fragment has no context, the link is not opened, but the value is
                        // still cleared.
                        context?.openUrlInBrowser(it)
                        holidayScheduleViewModel.clearFestivalFileChk2Data()
                    }
                }
            }
        }
    }

    override fun setAppBarTitle(): String = "國定假日班表"

    override fun setAppBarType(): AppBarType = AppBarType.HOLIDAY_SCHEDULE
}
