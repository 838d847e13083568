/*
 * Runs a feedback form screen in which two list-dialog pickers fill the category and district text
 * views and five edit texts take email, name, phone, title and content. Confirm checks the trimmed
 * fields and either sends all seven values through otherViewModel.sendIdeaToClean2 or shows a
 * toast. The observer watches otherUiState and, once sendIdeaToClean2Data is non-null, empties the
 * form, shows a toast and calls clearSendIdeaToClean2Data. The clear button empties the same seven
 * views through the two vararg helpers.
 */
package tw.selnevio.tgcar.main.other

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import kotlinx.coroutines.launch
import tw.selnevio.tgcar.base.BaseFactory
import tw.selnevio.tgcar.base.BaseFragment
import tw.selnevio.tgcar.data.local.SharePreference
import tw.selnevio.tgcar.databinding.FragmentFeedbackContentBinding
import tw.selnevio.tgcar.main.MainViewModel
import tw.selnevio.tgcar.services.ServiceLocator
import tw.selnevio.tgcar.util.custom.ListDialogTextView

class FeedbackContentFragment : BaseFragment<FragmentFeedbackContentBinding>() {
    /**
     * Scoped to the host activity, so this instance is shared with other fragments of that
     * activity, while otherViewModel below is scoped to this fragment alone.
     */
    val mainViewModel: MainViewModel by activityViewModels {
        BaseFactory { MainViewModel(ServiceLocator.mainRepo) }
    }
    val otherViewModel: OtherViewModel by viewModels {
        BaseFactory { OtherViewModel(ServiceLocator.otherRepo) }
    }

    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?):
            FragmentFeedbackContentBinding {
        return FragmentFeedbackContentBinding.inflate(inflater, container, false)
    }

    override fun setAppBarTitle(): String {
        return "意見回饋"
    }

    override fun setAppBarType(): AppBarType {
        return AppBarType.FEEDBACK
    }

    override fun getViewModel(): OtherViewModel {
        return otherViewModel
    }

    override fun initView() {
        // The chosen category string is written into the view's text, and confirm later reads that
        // text back as the category value to submit.
        binding.lDCategory.bindListDialog(
            1,
            SharePreference.feedbackType,
            object : ListDialogTextView.OnBindDialog<String> {
                override fun onSelect(data: String, type: Int) {
                    this@FeedbackContentFragment.binding.lDCategory.text = data
                }

                override fun onBind(data: String): String {
                    return data
                }
            }
        )
        // Districts are shown and stored by name only, so the submission carries the district name
        // rather than the whole DistrictItem.
        binding.lDDistrict.bindListDialog(
            1,
            SharePreference.taichungDistricts,
            object : ListDialogTextView.OnBindDialog<SharePreference.DistrictItem> {
                override fun onBind(data: SharePreference.DistrictItem): String {
                    return data.name
                }

                override fun onSelect(data: SharePreference.DistrictItem, type: Int) {
                    this@FeedbackContentFragment.binding.lDDistrict.text = data.name
                }
            }
        )
        binding.btnClear.setOnClickListener {
            clearTextViews(binding.lDCategory, binding.lDDistrict)
            clearEditTexts(
                binding.edEmail,
                binding.edName,
                binding.edPhone,
                binding.edTitle,
                binding.edContent
            )
        }
        // The text is trimmed both for the check and for the call, so whitespace-only input counts
        // as empty and is never sent with padding, and an unfilled phone is sent as an empty
        // string.
        binding.btnConfirm.setOnClickListener {
            // Phone is optional; every other field must be filled in
            if (listOf(
                    binding.edEmail.text.toString().trim(),
                    binding.edName.text.toString().trim(),
                    binding.edTitle.text.toString().trim(),
                    binding.edContent.text.toString().trim(),
                    binding.lDCategory.text.toString().trim(),
                    binding.lDDistrict.text.toString().trim()
                ).all { it.isNotEmpty() }
            ) {
                otherViewModel.sendIdeaToClean2(
                    binding.lDCategory.text.toString().trim(),
                    binding.lDDistrict.text.toString().trim(),
                    binding.edEmail.text.toString().trim(),
                    binding.edName.text.toString().trim(),
                    binding.edPhone.text.toString().trim(),
                    binding.edTitle.text.toString().trim(),
                    binding.edContent.text.toString().trim()
                )
            } else {
                Toast.makeText(requireContext(), "尚有欄位未填寫", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun getData() {
    }

    override fun observer() {
        viewScope {
            launch {
                mainViewModel.mainUiState.collect { state ->
                    state.getUidData
                }
            }
            launch {
                otherViewModel.otherUiState.collect { state ->
                    if (state.sendIdeaToClean2Data != null) {
                        clearTextViews(binding.lDCategory, binding.lDDistrict)
                        clearEditTexts(
                            binding.edEmail,
                            binding.edName,
                            binding.edPhone,
                            binding.edTitle,
                            binding.edContent
                        )
                        Toast.makeText(context, "上傳完成", Toast.LENGTH_SHORT).show()
                        // Runs after the form is cleared and the toast is shown.
                        otherViewModel.clearSendIdeaToClean2Data()
                    }
                }
            }
        }
    }

    /**
     * Sets each view's text to the empty string, which leaves the category and district pickers
     * blank, so confirm will reject the form until both are chosen again.
     */
    fun clearTextViews(vararg textView: TextView) {
        textView.forEach { it.text = "" }
    }

    /**
     * Uses setText so each EditText's editable content is replaced with an empty string, covering
     * all five input fields when called with them.
     */
    fun clearEditTexts(vararg editText: EditText) {
        editText.forEach { it.setText("") }
    }

}
