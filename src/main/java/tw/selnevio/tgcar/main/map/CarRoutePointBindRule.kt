/*
 * Fills one row of the map's point list as a two-tab card and wires its buttons. Tab 0 shows the
 * car, reCar and carLocation fields, and tab 1 shows the rCar, rerCar and rCarLocation fields. The
 * selected tab is kept per position in the fragment's selectedTabMap. A tab click writes that map
 * and calls notifyItemChanged, so this bind runs again and redraws the row. The other buttons pass
 * item.seq and item.adStr to the fragment's view models, open an external map, or navigate with
 * the item.
 */
package tw.selnevio.tgcar.main.map

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.data.remote.response.CarQueryMapItem
import tw.selnevio.tgcar.databinding.FragmentMapCarRoutePointItemBinding
import tw.selnevio.tgcar.util.SimpleRecyclerview
import tw.selnevio.tgcar.util.openMap
import tw.selnevio.tgcar.util.openMapByAddress
import tw.selnevio.tgcar.util.showAreYouSureDialog
import tw.selnevio.tgcar.util.showDialog

class CarRoutePointBindRule(
    val fragment: MapFragment,
    val activeColor: Int,
    val inactiveColor: Int
) : SimpleRecyclerview.ViewBindRule<CarQueryMapItem> {
    override fun itemViewType(): Int {
        return super.itemViewType()
    }

    override fun createViewBinding(parent: ViewGroup, layoutInflater: LayoutInflater): ViewBinding {
        return FragmentMapCarRoutePointItemBinding.inflate(layoutInflater, parent, false)
    }

    override fun onBindViewHolder(
        initPosition: Int,
        holder: SimpleRecyclerview.DefaultViewHolder,
        adapter: SimpleRecyclerview.DefaultAdapter<CarQueryMapItem>
    ) = with(holder.viewBinding as FragmentMapCarRoutePointItemBinding) {
        val item: CarQueryMapItem = adapter.currentList[initPosition]
        // Positions with no entry default to tab 0; the key is the row position, not the item.
        val selectedTab = fragment.selectedTabMap[initPosition] ?: 0

        // 更新分頁顯示
        txtTab0Car.setTextColor(if (selectedTab == 0) activeColor else inactiveColor)
        txtTab1RCar.setTextColor(if (selectedTab == 1) activeColor else inactiveColor)
        tab0Icon.alpha = if (selectedTab == 0) 1.0f else 0.5f
        tab1Icon.alpha = if (selectedTab == 1) 1.0f else 0.5f
        // INVISIBLE rather than GONE keeps the indicator's space, so the row layout does not shift
        // between tabs.
        viewIndicatorTab0Car.visibility = if (selectedTab == 0) View.VISIBLE else View.INVISIBLE
        viewIndicatorTab1RCar.visibility = if (selectedTab == 1) View.VISIBLE else View.INVISIBLE

        // The tab 1 switch is hidden when rTime is empty or equals 無清運; INVISIBLE keeps its place
        // in the layout.
        if ((item.rTime != "無清運") && (item.rTime != "")) {
            llTab1.visibility = View.VISIBLE
        } else {
            llTab1.visibility = View.INVISIBLE
        }

        // 更新分頁內容
        if (selectedTab == 0) {
            // ifEmpty prefers reCar and falls back to car, e.g. reCar "" and car "ABC-123" shows
            // ABC-123.
            tvCarLicence.text = item.reCar.ifEmpty { item.car }
            carIcon.setImageResource(R.drawable.garbagecar_01)
            val spanString = SpannableString(item.carLocation)
            val underline = UnderlineSpan()
            // The underline covers the whole location text, marking it as clickable.
            spanString.setSpan(underline, 0, spanString.length, 0)
            tvLocation.text = spanString
        } else {
            tvCarLicence.text = item.rerCar.ifEmpty { item.rCar }
            carIcon.setImageResource(R.drawable.garbagecar_02)
            val spanString = SpannableString(item.rCarLocation)
            val underline = UnderlineSpan()
            spanString.setSpan(underline, 0, spanString.length, 0)
            tvLocation.text = spanString
        }

        // Listeners are replaced on every bind and capture this bind's initPosition.
        llTab0.setOnClickListener {
            fragment.selectedTabMap[initPosition] = 0
            adapter.notifyItemChanged(initPosition)
        }
        llTab1.setOnClickListener {
            fragment.selectedTabMap[initPosition] = 1
            adapter.notifyItemChanged(initPosition)
        }

        tvDistrict.text = item.area
        txtCleanType.text = item.task
        tvRecyclingDay.text = item.rcy
        tvPointName.text = item.caption
        tvEstimatedArrivalTime.text = item.arrTime
        // This is the value at bind time; it changes on screen only when the row is bound again.
        tvReloadSecond.text = item.remainingSeconds.toString()
        // The user must confirm first because the action leaves the app.
        btnNevigate.setOnClickListener {
            fragment.context?.let { ctx ->
                ctx.showAreYouSureDialog(
                    "這個動作將會跳出目前APP，請問是否繼續？", confirmCallBack = {
                        if (item.y.isNotEmpty() && item.x.isNotEmpty()) {
                            fragment.context?.let { context ->
                                context.openMap(item.y, item.x, item.caption)
                            }
                        } else {
                            if (item.caption.isNotEmpty()) {
                                fragment.context?.let { context ->
                                    context.openMapByAddress(item.caption)
                                }
                            } else {
                                Toast.makeText(fragment.context, "無位置資訊可導航", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                )
            }
        }

        tvLocation.setOnClickListener {
            // The id comes from the licence text currently shown, so the marker lookup follows the
            // selected tab and its reCar or rerCar override.
            val targetTabCarId = tvCarLicence.text.toString()
            val marker = fragment.findCarMarkerById(targetTabCarId)
            // A found marker is clicked programmatically on the fragment's map; a missing one
            // shows a dialog instead.
            if (marker != null) {
                val map = fragment.binding.map
                marker.performClick(map)
            } else {
                fragment.context?.let { ctx ->
                    ctx.showDialog("非執勤服務時間!")
                    return@setOnClickListener
                }
            }
        }

        btnReload.setOnClickListener {
            // The fragment's shared countdown field is reset before the arrival time is requested
            // again.
            fragment.remainingSeconds = 21
            fragment.mapViewModel.getArrTime(item.seq, item.adStr)
        }

        btnDynamicQuery.setOnClickListener {
            val bundle = Bundle()
            // The destination must read the item back with the same "CarQueryMapItem" key.
            bundle.putParcelable("CarQueryMapItem", item)
            fragment.findNavController().navigate(R.id.dynamicFragment, bundle)
        }

        btnWeekSchedule.setOnClickListener {
            fragment.mapViewModel.getNodeSch2(item.seq, item.adStr)
        }

        btnFavorite.setOnClickListener {
            // The favourite is stored with the literal type "CHG" and the item's seq and adStr.
            fragment.favoriteViewModel.setFavorites("CHG", item.seq, item.adStr)
        }
    }
}
