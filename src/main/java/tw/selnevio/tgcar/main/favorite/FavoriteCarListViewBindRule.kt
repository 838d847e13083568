/*
 * Binds one favorite-car item to a row inside SimpleRecyclerview's default adapter and routes its
 * taps to a FavoriteCarListClickListener. createViewBinding inflates the row layout.
 * onBindViewHolder later reads the item at the bound position from adapter.currentList, fills
 * three text views, picks the status background and attaches the two click handlers.
 */
package tw.selnevio.tgcar.main.favorite

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.data.remote.response.GetFavoritesCarListItem
import tw.selnevio.tgcar.databinding.FragmentFavoriteVehicleItemBinding
import tw.selnevio.tgcar.util.SimpleRecyclerview

class FavoriteCarListViewBindRule(private val listener: FavoriteCarListClickListener) :
    SimpleRecyclerview.ViewBindRule<GetFavoritesCarListItem> {
    override fun createViewBinding(parent: ViewGroup, layoutInflater: LayoutInflater): ViewBinding {
        return FragmentFavoriteVehicleItemBinding.inflate(layoutInflater, parent, false)
    }

    /**
     * The same constant is returned for every item, so this rule never tells rows apart by type.
     */
    override fun itemViewType(): Int {
        return 0
    }

    override fun onBindViewHolder(
        initPosition: Int,
        holder: SimpleRecyclerview.DefaultViewHolder,
        adapter: SimpleRecyclerview.DefaultAdapter<GetFavoritesCarListItem>
    ) {

        holder.viewBinding.run {

            with(holder.viewBinding as FragmentFavoriteVehicleItemBinding) {

                // initPosition must be a valid index of currentList, or List.get throws; both
                // click handlers below capture this item and this position as they are at bind
                // time.
                adapter.currentList[initPosition].let { nowFavoritesCarListItem ->
                    txtDistrict.text = nowFavoritesCarListItem.area
                    txtLicence.text = nowFavoritesCarListItem.carLic
                    txtCleanDay.text = nowFavoritesCarListItem.day

                    // Only an exact match with this status string counts; any other value, an
                    // empty one included, gets the gray background.
                    val isCleaning = nowFavoritesCarListItem.carStatus == "執勤中"

                    // 更新狀態標籤外觀
                    txtStatus.run {
                        text = nowFavoritesCarListItem.carStatus
                        // The status text is always shown as received; only its background depends
                        // on the match above.
                        background = if (isCleaning) {
                            ContextCompat.getDrawable(root.context, R.drawable.bg_middle_green2_radius_2)
                        } else {
                            ContextCompat.getDrawable(root.context, R.drawable.bg_light_gray2_radius_2)
                        }
                    }

                    // 設置點擊事件
                    btnFavoriteCar.setOnClickListener {
                        // The favorite button and the whole row report the same item and position,
                        // so the listener tells them apart only by which method is called.
                        listener.onFavoriteCarListClickListener(nowFavoritesCarListItem, initPosition)
                    }

                    holder.itemView.setOnClickListener {
                        listener.onFavoriteCarListItemClickListener(nowFavoritesCarListItem, initPosition)
                    }

                }

            }
        }
    }
}
