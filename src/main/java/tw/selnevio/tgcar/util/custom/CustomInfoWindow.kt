/*
 * Fills a marker's popup with its title and snippet when osmdroid opens it; the binding is
 * attached lazily to the already inflated layout view.
 */
package tw.selnevio.tgcar.util.custom

import android.content.Context
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.infowindow.MarkerInfoWindow
import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.databinding.CustomInfoWindowBinding

class CustomInfoWindow(mapView: MapView, context : Context) :
    MarkerInfoWindow(R.layout.custom_info_window,mapView) {
    // Ensure binding is initialized lazily, after the view is inflated
    private val binding by lazy { CustomInfoWindowBinding.bind(mView!!) }

    override fun onOpen(item: Any?) {
        // Anything other than a Marker leaves the popup's text unchanged.
        val marker = item as? Marker ?: return
        binding.apply {
            titleTextView.text = marker.title
            descTextView.text = marker.snippet
        }
    }
}
