/*
 * Binds one route-point card with two tabs, 0 and 1, that switch which vehicle's licence, icon and
 * location are shown. The chosen tab is stored per adapter position in mapFragment.selectedTabMap,
 * which outlives this binding. Tapping a tab writes that map and calls notifyItemChanged, so
 * onBindViewHolder runs again and redraws from the stored value. The other buttons pass the item's
 * seq and adStr, or the whole item, to the fragment's view models and navigation.
 */
package tw.selnevio.tgcar.main.map

import android.annotation.SuppressLint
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
import tw.selnevio.tgcar.data.remote.response.QueryMapWeekItem
import tw.selnevio.tgcar.databinding.FragmentMapCarRoutePointItemBinding
import tw.selnevio.tgcar.util.SimpleRecyclerview
import tw.selnevio.tgcar.util.enableHorizontalScrollWithParentDisallow
import tw.selnevio.tgcar.util.openMap
import tw.selnevio.tgcar.util.openMapByAddress
import tw.selnevio.tgcar.util.showAreYouSureDialog
import tw.selnevio.tgcar.util.showDialog

class RoutePointViewBindRule(
    private val mapFragment: MapFragment,
    private val activeColor: Int,
    private val inactiveColor: Int
) : SimpleRecyclerview.ViewBindRule<QueryMapWeekItem> {
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        initPosition: Int,
        holder: SimpleRecyclerview.DefaultViewHolder,
        adapter: SimpleRecyclerview.DefaultAdapter<QueryMapWeekItem>
    ) {
        val itemBinding = holder.viewBinding as FragmentMapCarRoutePointItemBinding
        // The click lambdas below capture this item and initPosition as they were at bind time.
        val item = adapter.currentList[initPosition]

        // A position with no entry in the map shows tab 0.
        val selectedTab = mapFragment.selectedTabMap[initPosition] ?: 0

        itemBinding.tvLocation.enableHorizontalScrollWithParentDisallow()

        // Tab text color
        itemBinding.txtTab0Car.setTextColor(if(selectedTab == 0) activeColor else inactiveColor)
        itemBinding.txtTab1RCar.setTextColor(if(selectedTab == 1) activeColor else inactiveColor)

        // Icon opacity
        itemBinding.tab0Icon.alpha = if(selectedTab == 0) 1f else 0.5f
        itemBinding.tab1Icon.alpha = if(selectedTab == 1) 1f else 0.5f

        // Tab indicator
        itemBinding.viewIndicatorTab0Car.visibility = if(selectedTab == 0) View.VISIBLE else View.INVISIBLE
        itemBinding.viewIndicatorTab1RCar.visibility = if(selectedTab == 1) View.VISIBLE else View.INVISIBLE

        // INVISIBLE keeps the tab's space in the layout, so tab 0 does not shift when tab 1 is
        // hidden for the literal value or an empty rTime.
        if(item.rTime == "無清運" || item.rTime == "") {
            itemBinding.llTab1.visibility = View.INVISIBLE
        } else {
            itemBinding.llTab1.visibility = View.VISIBLE
        }

        when(selectedTab) {
            0 -> {
                // reCar wins when it is not empty. For example, reCar "" and car "ABC" shows
                // "ABC".
                itemBinding.tvCarLicence.text = item.reCar.takeIf { it.isNotEmpty() } ?: item.car
                itemBinding.carIcon.setImageResource(R.drawable.garbagecar_01)
                // The underline spans the whole text, from 0 to length, with no span flags.
                itemBinding.tvLocation.text = SpannableString(item.carLoc).apply {
                    setSpan(UnderlineSpan(), 0, length, 0)
                }
            }
            else -> {
                // Tab 1 mirrors tab 0 using rerCar/rCar, a second icon and rCarLoc.
                itemBinding.tvCarLicence.text = item.rerCar.takeIf { it.isNotEmpty() } ?: item.rCar
                itemBinding.carIcon.setImageResource(R.drawable.garbagecar_02)
                itemBinding.tvLocation.text = SpannableString(item.rCarLoc).apply {
                    setSpan(UnderlineSpan(), 0, length, 0)
                }
            }
        }

        itemBinding.llTab0.setOnClickListener {
            mapFragment.selectedTabMap[initPosition] = 0
            adapter.notifyItemChanged(initPosition)
        }

        itemBinding.llTab1.setOnClickListener {
            mapFragment.selectedTabMap[initPosition] = 1
            adapter.notifyItemChanged(initPosition)
        }

        itemBinding.tvDistrict.text = item.area
        itemBinding.txtCleanType.text = item.task
        itemBinding.tvRecyclingDay.text = item.rcy
        itemBinding.tvPointName.text = item.caption
        itemBinding.tvEstimatedArrivalTime.text = item.arrTime
        itemBinding.tvReloadSecond.text = item.remainingSeconds.toString()

        itemBinding.btnNevigate.setOnClickListener {
            mapFragment.context?.let {
                it.showAreYouSureDialog("\u9019\u500b\u52d5\u4f5c\u5c07\u6703\u8df3\u51fa\u76ee\u524dAPP\uff0c\u8acb\u554f\u662f\u5426\u7e7c\u7e8c\uff1f") {
                    // Coordinates are used only when both y and x are non-empty. Otherwise the
                    // caption is used as an address, and with neither a toast is shown. The
                    // context is read again inside the dialog callback because the fragment may
                    // have detached by then.
                    if (item.y.isNotEmpty() && item.x.isNotEmpty()) {
                        mapFragment.context?.let { it1 ->
                            it1.openMap(
                                item.y,
                                item.x,
                                item.caption
                            )
                        }
                    } else if (item.caption.isNotEmpty()) {
                        mapFragment.context?.let { it1 ->
                            it1.openMapByAddress(
                                item.caption
                            )
                        }
                    } else {
                        Toast.makeText(
                            mapFragment.context,
                            "\u7121\u4f4d\u7f6e\u8cc7\u8a0a\u53ef\u5c0e\u822a",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

        }
        itemBinding.tvLocation.setOnClickListener {
            // The lookup uses the licence text currently shown, so the marker searched for depends
            // on which tab is selected.
            val targetMarker = mapFragment.findCarMarkerById(itemBinding.tvCarLicence.text.toString())
            if (targetMarker != null) {
                // Triggers the marker's own click handling on the fragment's map view.
                targetMarker.performClick(mapFragment.binding.map)
            } else {
                mapFragment.context?.let { it1 ->
                    it1.showDialog(
                        "\u975e\u57f7\u52e4\u670d\u52d9\u6642\u9593!"
                    )
                }
            }
        }

        itemBinding.btnReload.setOnClickListener {
            // remainingSeconds lives on the fragment, shared by all cards. tvReloadSecond shows
            // only the item's value from the last bind.
            mapFragment.remainingSeconds = 21 // 重置秒數
            mapFragment.mapViewModel.getArrTime(item.seq, item.adStr)
        }

        itemBinding.btnDynamicQuery.setOnClickListener {
            val bundle = Bundle().apply {
                // The whole item goes into the bundle under the key "QueryMapWeekItem", so the
                // dynamicFragment destination must read that same key.
                putParcelable(
                    "QueryMapWeekItem",
                    item
                )
            }
            mapFragment.findNavController().navigate(R.id.dynamicFragment, bundle)
        }

        itemBinding.btnWeekSchedule.setOnClickListener {
            // Requests the weekly schedule for this point; whatever shows the result is outside
            // this binder.
            mapFragment.mapViewModel.getNodeSch2(item.seq, item.adStr)
        }

        itemBinding.btnFavorite.setOnClickListener {
            // Sends the literal "CHG" with the point's seq and adStr; the outcome is shown through
            // the favorite UI state, not here.
            mapFragment.favoriteViewModel.setFavorites("CHG", item.seq, item.adStr)
        }
    }

    override fun createViewBinding(parent: ViewGroup, layoutInflater: LayoutInflater): ViewBinding {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        return FragmentMapCarRoutePointItemBinding.inflate(layoutInflater, parent, false)
    }
}
