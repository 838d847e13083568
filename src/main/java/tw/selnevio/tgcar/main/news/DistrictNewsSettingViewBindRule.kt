/*
 * Binds district items into checkbox rows of a SimpleRecyclerview list, showing each item's name
 * and a check_on or check_off image chosen from isChecked. Tapping a row flips that flag on the
 * item held in the adapter's list. It then asks the adapter to rebind only that position, which
 * runs onBindViewHolder again and swaps the image.
 */
package tw.selnevio.tgcar.main.news

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.data.local.SharePreference.DistrictItem
import tw.selnevio.tgcar.databinding.FragmentDistrictNewsSettingItemBinding
import tw.selnevio.tgcar.util.SimpleRecyclerview
import tw.selnevio.tgcar.util.getMyDrawable

class DistrictNewsSettingViewBindRule(private val listener: DistrictNewsSettingClickListener
) : SimpleRecyclerview.ViewBindRule<DistrictItem> {

    override fun itemViewType(): Int {
        return 0
    }

    override fun createViewBinding(
        parent: ViewGroup,
        layoutInflater: LayoutInflater
    ): ViewBinding {
        return FragmentDistrictNewsSettingItemBinding.inflate(layoutInflater, parent, false)
    }

    override fun onBindViewHolder(
        initPosition: Int,
        holder: SimpleRecyclerview.DefaultViewHolder,
        adapter: SimpleRecyclerview.DefaultAdapter<DistrictItem>
    ) {

        val binding = holder.viewBinding as FragmentDistrictNewsSettingItemBinding
        // Reads the item at the bound position; the click handler below keeps this same position
        // and item.
        val dataItem = adapter.currentList[initPosition]

        binding.txtTitle.text = dataItem.name
        val img = if (dataItem.isChecked) R.drawable.check_on else R.drawable.check_off
        binding.chkSetting.setImageDrawable(getMyDrawable(img))

        // Toggle the checked state in place and redraw this row
        holder.itemView.setOnClickListener {
            dataItem.isChecked = !dataItem.isChecked
            adapter.notifyItemChanged(initPosition)
        }
    }
}
