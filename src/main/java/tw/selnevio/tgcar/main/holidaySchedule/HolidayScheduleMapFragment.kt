/*
 * Shows festival area points for a district on an osmdroid map and lets the user jump to one of
 * them or to their own location. The district from the arguments goes to the view model, and the
 * collected UI state turns each item into a marker with an info window. The map then zooms to fit
 * every point that has valid coordinates. The list button hands the same items to
 * CleanPointListActivity, and the item picked there is centred on the map through the
 * activity-result launcher.
 */
package tw.selnevio.tgcar.main.holidaySchedule

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.view.doOnLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.infowindow.InfoWindow
import tw.selnevio.tgcar.base.BaseFactory
import tw.selnevio.tgcar.base.BaseFragment
import tw.selnevio.tgcar.data.remote.response.GetFestivalAreaDataItem
import tw.selnevio.tgcar.databinding.FragmentHolidayScheduleMapBinding
import tw.selnevio.tgcar.main.CleanPointListActivity
import tw.selnevio.tgcar.services.ServiceLocator
import tw.selnevio.tgcar.util.GPSPositioning
import tw.selnevio.tgcar.util.custom.CustomMarker
import tw.selnevio.tgcar.util.custom.MarkerData

class HolidayScheduleMapFragment : BaseFragment<FragmentHolidayScheduleMapBinding>(){

    val holidayScheduleViewModel: HolidayScheduleViewModel by viewModels {
        BaseFactory {
            HolidayScheduleViewModel(ServiceLocator.holidayScheduleRepo)
        }
    }

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is created. The "selectedData" extra is read back from the
     * returned intent.
     */
    val cleanPointListLauncher =
        registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val selectedItem: GetFestivalAreaDataItem =
                    result.data?.getParcelableExtra<GetFestivalAreaDataItem?>("selectedData")!!
                // Unparsable or non-positive coordinates fall back to 0.0 and are skipped. For
                // example, x="121.5" and y="25.0" animate to GeoPoint(25.0, 121.5), so y is used
                // as latitude and x as longitude.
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

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHolidayScheduleMapBinding = FragmentHolidayScheduleMapBinding.inflate(inflater, container, false)

    override fun getViewModel() = holidayScheduleViewModel

    override fun getData() {
        // If the "district" argument is missing, an empty string is requested.
        holidayScheduleViewModel.getFestivalAreaData(requireArguments().getString("district").orEmpty())
    }

    override fun initView() {
        binding.btnNowLocation.setOnClickListener {
            val gpsPositioning = GPSPositioning(requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager, requireActivity())
            gpsPositioning.startGPS()
            // A zero on either axis is treated as a failed fix, and a toast is shown instead of
            // moving the map.
            if (gpsPositioning.myLongitude == 0.0 || gpsPositioning.myLatitude == 0.0) {
                Toast.makeText(requireContext(), "GPS定位失敗", Toast.LENGTH_LONG).show()
            } else {
                binding.map.controller.animateTo(GeoPoint(gpsPositioning.myLatitude, gpsPositioning.myLongitude))
            }
        }
    }

    override fun observer() {
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                holidayScheduleViewModel.holidayScheduleUiState.collect { state ->
                    if (state.getFestivalAreaData != null) {
                        // Every item gets a marker, including items whose coordinates fail to
                        // parse in the zoom step below.
                        state.getFestivalAreaData.forEach {
                            addFestivalAreaPointMarker(it)
                        }
                        zoomToIncludePoints(
                            state.getFestivalAreaData,
                            getItemGeoPoint = { item ->
                                try {
                                    GeoPoint(item.y.toDouble(), item.x.toDouble())
                                } catch (e: Exception) {
                                    null
                                }
                            }
                        )

                        // The listener captures this state's list, so each new non-null state
                        // replaces it with the latest items.
                        binding.btnList.setOnClickListener {
                            val intent =
                                Intent(requireContext(), CleanPointListActivity::class.java)
                            intent.putParcelableArrayListExtra(
                                "fromHolidayScheduleMapFragment",
                                ArrayList(state.getFestivalAreaData)
                            )
                            cleanPointListLauncher.launch(intent)
                        }
                        // Runs after the markers and listener are in place. States without data
                        // are ignored by the null check above.
                        holidayScheduleViewModel.clearGetFestivalAreaData()
                    }
                }
            }
        }
    }

    private fun addFestivalAreaPointMarker(item: GetFestivalAreaDataItem) {
        val marker = CustomMarker(binding.map, requireContext(), MarkerData.FestivalAreaPoint(item)) { clickedMarker, mapView ->
            InfoWindow.closeAllInfoWindowsOn(mapView)
            clickedMarker.showInfoWindow()
            true
        }
        marker.infoWindow = FestivalInfoWindow(requireContext(), binding.map)
        binding.map.overlays.add(marker)
    }

    fun <T> zoomToIncludePoints(
        points: List<T>,
        getItemGeoPoint: (T) -> GeoPoint?,
        padding: Int = 100,
        animate: Boolean = true
    ) {
        val geoPoints = points.mapNotNull(getItemGeoPoint)
        // With no valid points there is no box to zoom to, so the map keeps its current view.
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
            binding.map.zoomToBoundingBox(
                boundingBox,
                animate,
                maxPadding
            )
        }
    }

    override fun setAppBarTitle(): String = "國定假日班表"

    override fun setAppBarType(): AppBarType = AppBarType.HOLIDAY_SCHEDULE
}
