/*
 * Binds each row of a recycler list to a RouteClearNewItem and ties taps on the row to the
 * fragment's map and bottom sheet. createViewBinding inflates the row layout. onBindViewHolder
 * reads the item at the bound position, sets the favorite icon and connecting lines from that
 * position, styles the icons and time label from dtype, and fills in the texts. The click listener
 * either opens the fragment's dialog or, when the bottom sheet is not expanded, finds the map
 * marker with the same newSeq, brings it forward and sets the fragment's isProgrammaticChange
 * flag.
 */
package tw.selnevio.tgcar.main.map

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.data.remote.response.RouteClearNewItem
import tw.selnevio.tgcar.databinding.FragmentDynamicItemBinding
import tw.selnevio.tgcar.util.SimpleRecyclerview
import tw.selnevio.tgcar.util.custom.CustomMarker
import tw.selnevio.tgcar.util.custom.MarkerData

/**
 * Holds the fragment for its context, selected tab, bottom sheet and map; requireContext() throws
 * if the fragment is detached, so binding needs it attached.
 */
class DynamicItemBindRule(private val fragment: DynamicFragment) :
    SimpleRecyclerview.ViewBindRule<RouteClearNewItem> {
    override fun createViewBinding(
        parent: ViewGroup,
        layoutInflater: LayoutInflater
    ): ViewBinding {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is passed
        // only so the row's layout params fit it.
        return FragmentDynamicItemBinding.inflate(layoutInflater, parent, false)
    }

    @SuppressLint("ResourceAsColor", "UseCompatLoadingForDrawables", "SetTextI18n")
    override fun onBindViewHolder(
        initPosition: Int,
        holder: SimpleRecyclerview.DefaultViewHolder,
        adapter: SimpleRecyclerview.DefaultAdapter<RouteClearNewItem>,
    ) {
        // The cast holds because createViewBinding above creates this holder's binding.
        val binding = holder.viewBinding as FragmentDynamicItemBinding
        // The item is read once here and captured by the click listener below, so a click acts on
        // the item bound at this moment.
        val item = adapter.currentList[initPosition]
        // Only the string "1" shows the favorite icon; any other value hides it, which also clears
        // the icon a recycled row kept from its previous item.
        binding.imgFav.isVisible = if (item.isFavorite == "1") {
            true
        } else {
            false
        }

        // hide the connecting line above the first item and below the last one
        if (initPosition == 0) {
            // A one-item list also takes this branch; its only row is the last one too.
            binding.line01.visibility = View.INVISIBLE
            binding.line02.visibility = if (adapter.currentList.size == 1) View.INVISIBLE else View.VISIBLE
        } else if (initPosition == adapter.currentList.size - 1) {
            binding.line01.visibility = View.VISIBLE
            binding.line02.visibility = View.INVISIBLE
        } else {
            binding.line01.visibility = View.VISIBLE
            binding.line02.visibility = View.VISIBLE
        }

        // add icons
        when (item.dtype) {
            "0" -> {
                // Here and in each branch below, both icons' visibility, the circle drawable and
                // the time label's color and background are all set, so a recycled row shows none
                // of these from its previous item.
                Log.e("rowan-RouteClearNewItem-type", item.dtype)
                binding.imgCircle.visibility = View.VISIBLE
                binding.imgCar.visibility = View.INVISIBLE
                binding.imgCircle.setImageDrawable(
                    ContextCompat.getDrawable(
                        fragment.requireContext(),
                        R.drawable.bg_black_radius
                    )
                )
                binding.txtTime.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.dark_blue
                    )
                )
                binding.txtTime.background = ContextCompat.getDrawable(
                    fragment.requireContext(), R.drawable.bg_blue_stroke
                )
            }

            "1" -> {
                Log.e("rowan-RouteClearNewItem-type", item.dtype)
                binding.imgCircle.visibility = View.VISIBLE
                binding.imgCar.visibility = View.INVISIBLE
                binding.imgCircle.setImageDrawable(
                    ContextCompat.getDrawable(
                        fragment.requireContext(),
                        R.drawable.bg_gray_radius
                    )
                )
                binding.txtTime.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.dynamic_gray
                    )
                )
                binding.txtTime.background = ContextCompat.getDrawable(
                    fragment.requireContext(), R.drawable.bg_gray_stroke
                )
            }

            "2" -> {
                Log.e("rowan-RouteClearNewItem-type", item.dtype)
                binding.imgCircle.visibility = View.INVISIBLE
                binding.imgCar.visibility = View.VISIBLE
                // the car icon depends on the selected tab
                val resId = if (fragment.nowSelectTab == 0) {
                    R.drawable.g07_resized
                } else {
                    R.drawable.recycle07
                }

                // Only this branch assigns the car drawable: nowSelectTab 0 gives g07_resized, any
                // other tab value gives recycle07.
                binding.imgCar.setImageDrawable(
                    ContextCompat.getDrawable(
                        fragment.requireContext(),
                        resId
                    )
                )
                binding.imgCircle.setImageDrawable(
                    ContextCompat.getDrawable(
                        fragment.requireContext(),
                        R.drawable.bg_gray_radius
                    )
                )
                binding.txtTime.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.white
                    )
                )
                binding.txtTime.background = ContextCompat.getDrawable(
                    fragment.requireContext(), R.drawable.bg_red_radius
                )
            }

            "3" -> {
                Log.e("rowan-RouteClearNewItem-type", item.dtype)
                binding.imgCircle.visibility = View.VISIBLE
                binding.imgCar.visibility = View.INVISIBLE
                binding.imgCircle.setImageDrawable(
                    ContextCompat.getDrawable(
                        fragment.requireContext(),
                        R.drawable.bg_black_radius
                    )
                )
                binding.txtTime.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.dynamic_orange
                    )
                )
                binding.txtTime.background = ContextCompat.getDrawable(
                    fragment.requireContext(), R.drawable.bg_orange_stroke
                )
            }

            "4" -> {
                Log.e("rowan-RouteClearNewItem-type", item.dtype)
                binding.imgCircle.visibility = View.VISIBLE
                binding.imgCar.visibility = View.INVISIBLE
                binding.imgCircle.setImageDrawable(
                    ContextCompat.getDrawable(
                        fragment.requireContext(),
                        R.drawable.bg_black_radius
                    )
                )
                binding.txtTime.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.white
                    )
                )
                binding.txtTime.background = ContextCompat.getDrawable(
                    fragment.requireContext(), R.drawable.bg_orange_radius
                )
            }

            "5" -> {
                Log.e("rowan-RouteClearNewItem-type", item.dtype)
                binding.imgCircle.visibility = View.INVISIBLE
                binding.imgCar.visibility = View.VISIBLE
                binding.imgCircle.setImageDrawable(
                    ContextCompat.getDrawable(
                        fragment.requireContext(),
                        R.drawable.bg_gray_radius
                    )
                )
                binding.txtTime.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.dynamic_gray
                    )
                )
                binding.txtTime.background = ContextCompat.getDrawable(
                    fragment.requireContext(), R.drawable.bg_gray_stroke
                )
            }

            else -> {
                // Any dtype outside "0" to "5", such as "6" or an empty string, lands here: black
                // circle, white text on the blue background, and nothing is logged.
                binding.imgCircle.visibility = View.VISIBLE
                binding.imgCar.visibility = View.INVISIBLE
                binding.imgCircle.setImageDrawable(
                    ContextCompat.getDrawable(
                        fragment.requireContext(),
                        R.drawable.bg_black_radius
                    )
                )
                binding.txtTime.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.white
                    )
                )
                binding.txtTime.background = ContextCompat.getDrawable(
                    fragment.requireContext(), R.drawable.bg_blue_radius_2
                )
            }
        }

        // set info
        binding.txtTime.text = item.dmsg.takeIf { it.isNotEmpty() }
            ?: (item.date ?: "").let { date ->
                date.split("~").takeIf { it.size == 2 }
                    ?.let { "${it[0]}\n~${it[1]}" } ?: date
            }
        // The time label set above uses dmsg when it is non-empty, else the date split on "~":
        // exactly two parts go on two lines, so "08:00~10:00" becomes "08:00" and "~10:00", while
        // "08:00" or "a~b~c" stay as they are and a null date gives an empty label. The row number
        // is 1-based: position 0 shows "1".
        binding.txtNumber.text = (initPosition + 1).toString()
        binding.txtRouteTitle.text = item.title

        // setOnClickListener replaces the listener left from the row's previous item, so each bind
        // wires the click to the current item.
        holder.itemView.setOnClickListener {
            // An expanded bottom sheet opens the dialog for this item; otherwise the click is
            // routed to the matching map marker.
            if (fragment.bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                fragment.showDynamicBottomSheetDialog(item)
            } else {
                // Route-point markers are the CustomMarker overlays whose markerData is a
                // CarRoutePoint; all other overlays are ignored.
                val routePointMarkers = fragment.binding.map.overlays
                    .filterIsInstance<CustomMarker>()
                    .filter { it.markerData is MarkerData.CarRoutePoint }
                // The first marker whose newSeq equals the item's is taken; if none matches,
                // marker is null and the map is left as is, though isProgrammaticChange is still
                // set below.
                val marker = routePointMarkers.find {
                    (it.markerData as? MarkerData.CarRoutePoint)
                        ?.carRoutePointData?.newSeq == item.newSeq
                }

                marker?.let {
                    // move the selected marker to the top of the map
                    fragment.onMarkerClicked(it)
                    // Removing and then adding puts the marker at the end of the overlay list;
                    // invalidate() asks for a redraw so the new order shows.
                    fragment.binding.map.overlays.remove(it)
                    fragment.binding.map.overlays.add(it)
                    fragment.binding.map.invalidate()

                }
                // flag the next bottom sheet change as programmatic
                fragment.isProgrammaticChange = true
            }
        }

    }


}
