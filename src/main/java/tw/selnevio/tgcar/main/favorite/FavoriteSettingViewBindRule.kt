/*
 * Binds one WeekData entry to a weekday toggle row, showing its day as the title and an on or off
 * dot image. A single switchStatus flag on the rule overrides every row. When it is false, the row
 * shows the off image and is dimmed and disabled. Taps report only the position to
 * FavoriteSettingClickListener.
 */
package tw.selnevio.tgcar.main.favorite

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.data.remote.response.WeekData
import tw.selnevio.tgcar.databinding.FragmentFavoriteSettingItemBinding
import tw.selnevio.tgcar.util.SimpleRecyclerview

/**
 * switchStatus is mutable and read only in onBindViewHolder, so a change shows on a row only after
 * that row is bound again.
 */
class FavoriteSettingViewBindRule(
    private val listener: FavoriteSettingClickListener,
    var switchStatus: Boolean = true
) :
    SimpleRecyclerview.ViewBindRule<WeekData> {
    override fun createViewBinding(parent: ViewGroup, layoutInflater: LayoutInflater): ViewBinding {
        return FragmentFavoriteSettingItemBinding.inflate(layoutInflater, parent, false)
    }

    override fun itemViewType(): Int {
        return 0
    }

    override fun onBindViewHolder(
        initPosition: Int,
        holder: SimpleRecyclerview.DefaultViewHolder,
        adapter: SimpleRecyclerview.DefaultAdapter<WeekData>
    ) {

        (holder.viewBinding as FragmentFavoriteSettingItemBinding).run {
            adapter.currentList[initPosition].let { nowWeekDataParam: WeekData ->
                tvTitle.text = nowWeekDataParam.day

                // The switch is checked first: with switchStatus false the dot is off even when
                // valOn is "1"; with it true, valOn "1" gives the on image and any other string,
                // such as "0", gives off.
                with(image) {
                    setImageResource(
                        when {
                            !switchStatus -> R.drawable.favorite_setting_shape_oval_off
                            nowWeekDataParam.valOn == "1" -> R.drawable.favorite_setting_shape_oval_on
                            else -> R.drawable.favorite_setting_shape_oval_off
                        }
                    )
                }

                // 设置根视图的启用状态
                root.isEnabled = switchStatus
                // With switchStatus false the root is disabled, not clickable and drawn at half
                // alpha; with true it is enabled and fully opaque.
                root.isClickable = switchStatus

                // 设置视图的透明度，以提供视觉反馈
                root.alpha = if (switchStatus) 1.0f else 0.5f

                // The listener gets the position captured at this bind, not the WeekData itself.
                holder.itemView.setOnClickListener {
                    listener.onFavoriteSettingClickListener(initPosition)
                }
            }
        }
    }
}
