/*
 * Zooms the fragment's map to fit a bounding box once its view has been laid out. It can then
 * schedule a follow-up pan after the zoom. The listener removes itself on its first callback, so
 * it runs at most once per registration.
 */
package tw.selnevio.tgcar.main.map

import android.os.Handler
import android.os.Looper
import android.view.View

import kotlin.math.min

import org.osmdroid.util.BoundingBox

internal class DynamicFragmentZoomToIncludePointsLayoutListener(
    private val padding: Int,
    private val fragment: DynamicFragment,
    private val boundingBox: BoundingBox,
    private val animate: Boolean,
    private val avoidBottomSheet: Boolean,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        view.removeOnLayoutChangeListener(this)

        // Keep the padding below half of the view's size so the zoom area stays non-empty
        val paddingFinal = min(this.padding, min((view.width - 1) / 2, (view.height - 1) / 2))
            .coerceAtLeast(0)
        // For a 300x201 view with padding 150, paddingFinal is min(150, min(149, 100)) = 100.
        fragment.binding.map.zoomToBoundingBox(boundingBox, animate, paddingFinal)

        if (avoidBottomSheet) {
            // The pan is posted to the main thread 100 ms after the zoom call, and only when
            // avoidBottomSheet is set.
            Handler(Looper.getMainLooper()).postDelayed(
                DynamicFragmentZoomToIncludePointsRunnable(fragment, boundingBox),
                100L,
            )
        }
    }
}
