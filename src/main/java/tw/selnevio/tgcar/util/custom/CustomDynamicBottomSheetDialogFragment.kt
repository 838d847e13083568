/*
 * Modal bottom sheet showing one route item's title, with favorite, navigation, point-info and
 * cancel buttons. The item travels in the fragment arguments and is read back on every access. The
 * three action buttons publish a fragment result under REQUEST_KEY carrying the action string and
 * the same item, then close the sheet. The host receives these only through a result listener
 * registered for that key, and cancel closes without sending anything.
 */
package tw.selnevio.tgcar.util.custom

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tw.selnevio.tgcar.data.remote.response.RouteClearNewItem
import tw.selnevio.tgcar.databinding.CustomDynamicDialogBottomSheetBinding

class CustomDynamicBottomSheetDialogFragment : BottomSheetDialogFragment() {
    companion object {
        const val KEY_ITEM = "item"
        const val REQUEST_KEY = "customDynamicBottomSheetResult"
        const val KEY_ACTION = "action"
        const val ACTION_FAVORITE = "favorite"
        const val ACTION_NAVIGATION = "navigation"
        const val ACTION_POINT_INFO = "pointInfo"
        /**
         * Use this rather than the bare constructor; without arguments, item is null and the title
         * shows empty.
         */
        fun newInstance(item: RouteClearNewItem): CustomDynamicBottomSheetDialogFragment {
            val fragment = CustomDynamicBottomSheetDialogFragment()
            fragment.arguments = bundleOf(KEY_ITEM to item)
            return fragment
        }
    }

    private var _binding: CustomDynamicDialogBottomSheetBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Null when no arguments were set or the key is missing.
     */
    private val item: RouteClearNewItem?
        get() = arguments?.getParcelable(KEY_ITEM)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CustomDynamicDialogBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * 當 View 被建立後，初始化 UI 與事件監聽
     * */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 設置 title
        binding.txtName.text = item?.title ?: ""
        // 按鈕點擊事件
        binding.btnFavorite.setOnClickListener { sendAction(ACTION_FAVORITE) }
        binding.btnNavigation.setOnClickListener { sendAction(ACTION_NAVIGATION) }
        binding.btnPointInfo.setOnClickListener { sendAction(ACTION_POINT_INFO) }
        binding.btnCancel.setOnClickListener { dismiss() }
    }

    /**
     * 發送動作至 FragmentResult
     * */
    private fun sendAction(action: String) {
        // The result bundle holds the action under KEY_ACTION and the item, possibly null, under
        // KEY_ITEM.
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(
                KEY_ACTION to action,
                KEY_ITEM to this.item
            )
        )
        dismiss()
    }

    /**
     * 當 Fragment 被顯示時，設置背景透明
     * */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The clearing is done in the show listener, when the dialog's views are in place.
        // design_bottom_sheet is Material's container around the inflated layout, and clearing its
        // background leaves only this layout's own background visible.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheet =
                (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
        }
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

}
