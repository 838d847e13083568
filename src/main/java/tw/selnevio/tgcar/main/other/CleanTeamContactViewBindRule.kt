/*
 * Binds clean-team contact rows in a SimpleRecyclerview list, filling each inflated row with the
 * item's area, address and phone. Tapping a row opens an option dialog from the fragment with a
 * call choice and a navigation choice. Each choice asks for confirmation before passing the item's
 * data to the phone or map helpers on the context.
 */
package tw.selnevio.tgcar.main.other

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import tw.selnevio.tgcar.base.BaseFragment
import tw.selnevio.tgcar.data.remote.response.CleanTeamContactItem
import tw.selnevio.tgcar.databinding.FragmentCleanTeamContactItemBinding
import tw.selnevio.tgcar.util.SimpleRecyclerview
import tw.selnevio.tgcar.util.callPhone
import tw.selnevio.tgcar.util.openMap
import tw.selnevio.tgcar.util.openMapByAddress
import tw.selnevio.tgcar.util.showAreYouSureDialog

class CleanTeamContactViewBindRule(private val context: Context, private val fragment: BaseFragment<*>, private val listener: CleanTeamContactClickListener) : SimpleRecyclerview.ViewBindRule<CleanTeamContactItem> {

    override fun createViewBinding(parent: ViewGroup, layoutInflater: LayoutInflater): ViewBinding {
        return FragmentCleanTeamContactItemBinding.inflate(layoutInflater, parent, false)
    }

    override fun onBindViewHolder(initPosition: Int, holder: SimpleRecyclerview.DefaultViewHolder, adapter: SimpleRecyclerview.DefaultAdapter<CleanTeamContactItem>) {
        val binding = holder.viewBinding as FragmentCleanTeamContactItemBinding
        // The item is read once at bind time from currentList, and the click listener keeps that
        // same item until the row is bound again.
        val item = adapter.currentList[initPosition]
        binding.run {
            txtTeamUnit.text = item.area
            txtAddress.text = item.address
            txtPhone.text = item.tel

            holder.itemView.setOnClickListener {
                showDialog(item)
            }
        }

    }

    private fun showDialog(item: CleanTeamContactItem) {
        // The when below matches these labels by exact text, so a label changed here and not there
        // leaves its choice doing nothing.
        val options = arrayListOf("\uD83D\uDCDE 撥打電話", "\uD83D\uDCCD 開啟導航")
        fragment.showItemDialog("選擇操作", options) { text ->
            when (text) {
                "\uD83D\uDCDE 撥打電話" -> {
                    context.showAreYouSureDialog("這個動作將會跳出目前APP，請問是否繼續？") { context.callPhone(item.tel) }
                }

                "\uD83D\uDCCD 開啟導航" -> {
                    context.showAreYouSureDialog("這個動作將會跳出目前APP，請問是否繼續？") {
                        // Coordinates come first only when both are non-empty; with an empty
                        // latitude but a non-empty address it searches by address, and with all
                        // three empty it only shows a toast.
                        if (item.latitude.isNotEmpty() && item.longitude.isNotEmpty()) {
                            context.openMap(item.latitude, item.longitude, item.address)
                        } else if (item.address.isNotEmpty()) {
                            context.openMapByAddress(item.address)
                        } else {
                            Toast.makeText(context, "無位置資訊可導航", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns 0 for every item, so all rows share one view type.
     */
    override fun itemViewType(): Int = 0
}
