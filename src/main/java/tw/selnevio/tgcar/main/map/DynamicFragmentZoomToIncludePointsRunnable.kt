package tw.selnevio.tgcar.main.map

import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint

internal class DynamicFragmentZoomToIncludePointsRunnable(
    private val fragment: DynamicFragment,
    private val boundingBox: BoundingBox,
) : Runnable {
    override fun run() {
        // Move the center south by a tenth of the visible latitude span
        val latitudeOffset = fragment.binding.map.boundingBox.let { it.latitudeSpan * 0.1 }
        // The target is the requested box's center, while the offset comes from the map's
        // currently visible box.
        val geoPoint = boundingBox.centerWithDateLine.let {
            GeoPoint(it.latitude - latitudeOffset, it.longitude)
        }
        fragment.binding.map.controller.animateTo(geoPoint)
    }
}
