/*
 * Lets the user pick a district and request its download link, then opens that link in the
 * browser. The district list dialog writes the chosen name into txtDistrict, and the download
 * button reads that text and passes it to otherViewModel.cleanAreaFileChk2. The observer watches
 * otherUiState and opens any returned path with openUrlInBrowser.
 */
package tw.selnevio.tgcar.main.other

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import kotlinx.coroutines.launch
import tw.selnevio.tgcar.base.BaseFactory
import tw.selnevio.tgcar.base.BaseFragment
import tw.selnevio.tgcar.data.local.SharePreference
import tw.selnevio.tgcar.databinding.FragmentScheduleBinding
import tw.selnevio.tgcar.main.MainViewModel
import tw.selnevio.tgcar.services.ServiceLocator
import tw.selnevio.tgcar.util.custom.ListDialogTextView
import tw.selnevio.tgcar.util.openUrlInBrowser

class ScheduleFragment : BaseFragment<FragmentScheduleBinding>() {

    /**
     * Activity-scoped, so this instance is shared with the hosting activity; otherViewModel below
     * is scoped to this fragment only.
     */
    private val mainViewModel: MainViewModel by activityViewModels { BaseFactory { MainViewModel(ServiceLocator.mainRepo) } }
    private val otherViewModel: OtherViewModel by viewModels { BaseFactory { OtherViewModel(ServiceLocator.otherRepo) } }

    //region init
    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentScheduleBinding = FragmentScheduleBinding.inflate(inflater, container, false)

    override fun getViewModel(): OtherViewModel = otherViewModel

    override fun initView() {
        binding.txtDistrict.bindListDialog(1,
            SharePreference.taichungDistricts,
            object : ListDialogTextView.OnBindDialog<SharePreference.DistrictItem> {
                override fun onBind(data: SharePreference.DistrictItem): String = data.name

                // The selected name in txtDistrict is the only state the download button reads.
                override fun onSelect(data: SharePreference.DistrictItem, type: Int) {
                    binding.txtDistrict.setText(data.name)
                }
            })
        binding.btnDownload.setOnClickListener { view ->
            if (listOf(binding.txtDistrict.text.toString().trim()).any { it.isEmpty() }) {
                Toast.makeText(requireContext(), "請先選擇行政區", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // The untrimmed text is sent; onSelect writes data.name directly.
            otherViewModel.cleanAreaFileChk2(
                binding.txtDistrict.text.toString(),
            )
        }
    }
    //endregion

    override fun observer() {
        viewScope {
            launch { mainViewModel.mainUiState.collect { uiState -> uiState.getUidData } }

            launch {
                otherViewModel.otherUiState.collect { uiState ->
                    // 直接以瀏覽器開啟連結
                    uiState.cleanAreaFileChk2Data?.let { filePath ->
                        context?.also { context -> context.openUrlInBrowser(filePath) }
                        // Clearing after opening stops a later emission of the same state from
                        // opening the browser again.
                        otherViewModel.clearCleanAreaFileChk2Data()
                    }
                }
            }
        }
    }

    override fun getData() {
    }

    override fun setAppBarTitle(): String = "區隊班表下載"

    override fun setAppBarType(): AppBarType = AppBarType.SCHEDULE
}
