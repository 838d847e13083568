package tw.selnevio.tgcar.main.holidaySchedule

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import tw.selnevio.tgcar.data.remote.response.GetFestivalAreaDataItem
import tw.selnevio.tgcar.main.CleanPointListActivity

class HolidayScheduleMapFragment : Fragment(){

    val holidayScheduleViewModel: HolidayScheduleViewModel by viewModels()

    val cleanPointListLauncher =
        registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // If the result is OK but carries no item, the non-null assertion throws.
                val selectedItem: GetFestivalAreaDataItem =
                    result.data?.getParcelableExtra<GetFestivalAreaDataItem?>("selectedFestivalAreaItem")!!
                // An unparsable coordinate falls back to 0.0, so it is skipped just like a zero or
                // negative one, and the map is only moved when both values are positive.
                if ((selectedItem.x.toDoubleOrNull() ?: 0.0) > 0 && (selectedItem.y.toDoubleOrNull() ?: 0.0) > 0) {
                    binding.map.controller.animateTo(
                        GeoPoint(
                            selectedItem.y.toDouble(),
                            selectedItem.x.toDouble()
                        )
                    )
                }
            }
        }

    private fun observer() {
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                holidayScheduleViewModel.holidayScheduleUiState.collect { state ->
                    if (state.getFestivalAreaData != null) {
                        state.getFestivalAreaData.forEach {
                            addFestivalAreaPointMarker(it)
                        }
                        zoomToIncludePoints(
                            state.getFestivalAreaData,
                            getItemGeoPoint = { item ->
                                try {
                                    // GeoPoint takes latitude first, so y comes before x. If
                                    // either value fails to parse, null is returned and mapNotNull
                                    // drops that item. Zero and negative values are still kept.
                                    GeoPoint(item.y.toDouble(), item.x.toDouble())
                                } catch (e: Exception) {
                                    null
                                }
                            }
                        )

                        // Each emission replaces the listener, so the list always shows the latest
                        // data.
                        binding.btnList.setOnClickListener {
                            val intent =
                                Intent(requireContext(), CleanPointListActivity::class.java)
                            intent.putParcelableArrayListExtra(
                                "fromHolidayScheduleMapFragment",
                                ArrayList(state.getFestivalAreaData)
                            )
                            cleanPointListLauncher.launch(intent)
                        }
                        holidayScheduleViewModel.clearGetFestivalAreaData()
                    }
                }
            }
        }
    }

    fun <T> zoomToIncludePoints(
        points: List<T>,
        getItemGeoPoint: (T) -> GeoPoint?,
        padding: Int = 100,
        animate: Boolean = true
    ) {
        val geoPoints = points.mapNotNull(getItemGeoPoint)
        // With no usable points there is no bounding box to zoom to.
        if (geoPoints.isEmpty()) return
        val boundingBox = BoundingBox.fromGeoPointsSafe(geoPoints)

        // 若地圖尚未完成量測，則延遲執行
        binding.map.doOnLayout { view ->
            // 確保 padding 不超過地圖尺寸範圍
            val maxPadding = minOf(
                padding,
                (view.width - 1) / 2,
                (view.height - 1) / 2
            ).coerceAtLeast(0)
            // Padding is capped below half the view size. With the default of 100 and a
            // 150-pixel-wide map, (150-1)/2 = 74 is used.
            binding.map.zoomToBoundingBox(
                boundingBox,
                animate,
                maxPadding
            )
        }
    }
}
