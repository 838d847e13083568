/*
 * Binds each clean-point row for SimpleRecyclerview from the adapter's current list, using one
 * inflated layout. When sourceFrom is "holiday", the favorite button and licence text are hidden.
 * Otherwise the favorite icon and its click action are chosen from the favorites list. Row taps
 * and favorite clicks are passed to the CleanPointListClickListener.
 */
package tw.selnevio.tgcar.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.data.remote.response.GetFavoritesItem
import tw.selnevio.tgcar.data.remote.response.GetFestivalAreaDataItem
import tw.selnevio.tgcar.databinding.FragmentCleanPointListItemBinding
import tw.selnevio.tgcar.util.hide
import tw.selnevio.tgcar.util.show
import tw.selnevio.tgcar.util.SimpleRecyclerview

class CleanPointListViewBindRule(
    private val listener: CleanPointListClickListener,
    private val sourceFrom: String,
    private var favorites: List<GetFavoritesItem>

) : SimpleRecyclerview.ViewBindRule<GetFestivalAreaDataItem> {
    /**
     * A constant type, so every row bound by this rule uses the same layout.
     */
    override fun itemViewType(): Int {
        return 0
    }

    override fun createViewBinding(
        parent: ViewGroup,
        layoutInflater: LayoutInflater
    ): ViewBinding {
        return FragmentCleanPointListItemBinding.inflate(layoutInflater, parent, false)
    }

    override fun onBindViewHolder(
        initPosition: Int,
        holder: SimpleRecyclerview.DefaultViewHolder,
        adapter: SimpleRecyclerview.DefaultAdapter<GetFestivalAreaDataItem>
    ) {
        val binding = holder.viewBinding as FragmentCleanPointListItemBinding
        val data = adapter.currentList[initPosition]

        val isSourceFromHoliday = sourceFrom == "holiday"

        if (isSourceFromHoliday) {
            binding.btnFavorite.hide()
            binding.txtLicence.hide()
        } else {
            binding.btnFavorite.show()
            binding.txtLicence.show()

            // Status is matched by address string when the row is bound. For example, a favorite
            // whose adstr equals the row's adStr gives the on icon, and a click then asks for
            // removal.
            val isFavorite = favorites.any { it.adstr == data.adStr }
            binding.btnFavorite.setImageResource(if (isFavorite) R.drawable.btn_favorite_on else R.drawable.btn_favorite_off)
            // The click uses the isFavorite captured at bind time, not the favorites list at click
            // time.
            binding.btnFavorite.setOnClickListener {
                if (isFavorite) {
                    listener.onRemoveFavoriteClick(data, initPosition)
                } else {
                    listener.onAddFavoriteClick(data, initPosition)
                }
            }
        }

        binding.txtDistrict.text = data.area
        binding.txtLicence.text = data.car
        binding.txtVillage.text = data.village
        binding.txtTime.text = data.pntMsg
        binding.txtType.text = data.task
        binding.txtPointName.text = data.caption

        holder.itemView.setOnClickListener {
            // initPosition is the position when the row was bound, and it is passed on unchanged.
            listener.onCleanPointListClickListener(data, initPosition)
        }
    }

    // 添加一个方法来更新收藏列表
    fun updateFavorites(newFavorites: List<GetFavoritesItem>) {
        // Only the stored list is replaced. Rows already on screen keep their icon and click
        // action until they are bound again.
        this.favorites = newFavorites
    }
}
