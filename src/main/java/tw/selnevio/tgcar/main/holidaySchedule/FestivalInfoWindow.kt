/*
 * Shows a popup on the osmdroid map for festival area markers. The base InfoWindow's view is
 * swapped for a view-binding inflation. Opening the window copies the marker's area, caption and
 * date into three text views.
 */
package tw.selnevio.tgcar.main.holidaySchedule

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.infowindow.InfoWindow

import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.databinding.FestivalInfoWindowBinding
import tw.selnevio.tgcar.util.custom.CustomMarker
import tw.selnevio.tgcar.util.custom.MarkerData

class FestivalInfoWindow(context: Context, mapView: MapView) :
    InfoWindow(R.layout.festival_info_window, mapView) {

    private val binding: FestivalInfoWindowBinding = FestivalInfoWindowBinding.inflate(
        LayoutInflater.from(context)
    )

    init {
        // This replaces the view the base class built from the layout id, so the binding's text
        // views are the ones on screen and the ones onOpen fills.
        mView = binding.root
    }

    override fun onOpen(item: Any?) {
        mView.visibility = View.VISIBLE
        (item as? CustomMarker)?.let { marker ->
            when (val markerData = marker.markerData) {
                is MarkerData.FestivalAreaPoint -> {
                    // Items that are not a CustomMarker, other marker data kinds, or a null area
                    // record leave the text views as they were from the previous open.
                    markerData.getFestivalAreaData?.let {
                        binding.tvArea.text = it.area
                        binding.tvCaption.text = it.caption
                        binding.tvTime.text = it.date
                    }
                }
                else -> {}
            }
        }
    }

    override fun onClose() {
    }
}
