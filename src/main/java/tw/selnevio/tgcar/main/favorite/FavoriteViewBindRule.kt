/*
 * Binds one GetFavoritesItem to a favorite point row and sends its taps to a
 * FavoriteClickListener. onBindViewHolder reads the item at the bound position from
 * adapter.currentList, copies five fields into text views and sets the bell image from time. It
 * then attaches three handlers: the favorite button and the bell both call onFavoriteClickListener
 * and are told apart by FavoriteClickType, while the whole row calls onFavoriteItemClickListener.
 */
package tw.selnevio.tgcar.main.favorite

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.data.remote.response.GetFavoritesItem
import tw.selnevio.tgcar.databinding.FragmentFavoriteClearancePointItemBinding
import tw.selnevio.tgcar.util.SimpleRecyclerview

class FavoriteViewBindRule(private val listener: FavoriteClickListener) :
    SimpleRecyclerview.ViewBindRule<GetFavoritesItem> {
    override fun createViewBinding(parent: ViewGroup, layoutInflater: LayoutInflater): ViewBinding {
        return FragmentFavoriteClearancePointItemBinding.inflate(layoutInflater, parent, false)
    }

    override fun itemViewType(): Int {
        return 0
    }

    override fun onBindViewHolder(
        initPosition: Int,
        holder: SimpleRecyclerview.DefaultViewHolder,
        adapter: SimpleRecyclerview.DefaultAdapter<GetFavoritesItem>
    ) {
        with(holder.viewBinding as FragmentFavoriteClearancePointItemBinding) {
            // initPosition must index currentList or List.get throws; the handlers below capture
            // this item and this position as they are at bind time.
            adapter.currentList[initPosition].let { nowFavoritesItem ->

                with(nowFavoritesItem) {
                    txtDistrict.text = area
                    txtLicence.text = car
                    txtTime.text = pntMsg
                    txtType.text = task
                    txtPointName.text = caption

                    // 我的最愛
                    btnFavorite.setOnClickListener {
                        listener.onFavoriteClickListener(
                            FavoriteClickType.FAVORITE,
                            nowFavoritesItem,
                            initPosition
                        )
                    }

                    // 設置小鈴鐺
                    with(btnNotify) {
                        // Only a time exactly equal to "-1" shows the off bell; any other value,
                        // an empty one included, shows the on bell.
                        setImageResource(
                            if (nowFavoritesItem.time == "-1") R.drawable.btn_message_off else R.drawable.btn_message_on
                        )
                        // A tap does not change the bell's image here; it only reports
                        // FAVORITE_WEEK, so the image changes only when the row is bound again
                        // with new data.
                        setOnClickListener {
                            listener.onFavoriteClickListener(
                                FavoriteClickType.FAVORITE_WEEK,
                                nowFavoritesItem,
                                initPosition
                            )
                        }
                    }

                    // 整個預約點
                    holder.itemView.setOnClickListener {
                        // A tap on the row outside the two buttons reports the item without any
                        // FavoriteClickType.
                        listener.onFavoriteItemClickListener(nowFavoritesItem, initPosition)
                    }

                }
            }
        }

    }

    /**
     * Lets one callback serve two buttons: FAVORITE is sent by btnFavorite and FAVORITE_WEEK by
     * the bell, btnNotify.
     */
    enum class FavoriteClickType {
        FAVORITE,
        FAVORITE_WEEK,
    }
}
