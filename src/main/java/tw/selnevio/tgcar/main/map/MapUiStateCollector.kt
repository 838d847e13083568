/*
 * Applies each MapUiState from the map view model to MapFragment's map overlays, point pager and
 * dialogs. One emit checks five optional parts of the state in a fixed order: weekly point data,
 * car positions, car route points, arrival times and a node schedule. Each branch that finds its
 * part draws or updates the view, then calls the matching clear method on mapViewModel so that
 * part is not handled again on a later emission. The weekly-point branch leads into the car
 * branch: it stores carArea and requests getMapCarsByCar, and that reply comes back as
 * getMapCarsByCarData in a later state.
 */
package tw.selnevio.tgcar.main.map

import android.util.Log
import android.widget.Toast
import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector
import org.osmdroid.util.GeoPoint
import tw.selnevio.tgcar.util.custom.CustomGarbageWeekScheduleDialog
import tw.selnevio.tgcar.util.custom.CustomMarker
import tw.selnevio.tgcar.util.custom.MarkerData
import tw.selnevio.tgcar.util.custom.MarkerTypeToClear
import tw.selnevio.tgcar.util.showDialog

/**
 * Reads and writes the fragment's state directly (favoritesItemData, searchData, pointType,
 * nowSelectPosition, binding), so emit must run while the fragment is attached and its view
 * binding exists.
 */
class MapUiStateCollector(private val fragment: MapFragment) : FlowCollector<MapUiState> {
    /**
     * A state that carries several parts is handled in full in one call, in the order written
     * here.
     */
    override suspend fun emit(state: MapUiState) {
        state.queryMapWeekData?.let { data ->
            Log.d("dev-queryMapWeekData-ob", data.toString())

            // An empty result shows a dialog and clears the part; return@let leaves only this
            // branch, so the other parts of the same state are still handled.
            if (data.data.isEmpty()) {
                fragment.requireActivity().showDialog("查無資料")
                fragment.mapViewModel.clearQueryMapWeekData()
                return@let
            }

            fragment.getGps()
            // Point and route markers are removed but car markers stay, since the car branch
            // replaces those on its own.
            fragment.clearMap(setOf(MarkerTypeToClear.CarRoutePoint, MarkerTypeToClear.Point))

            data.data.forEach { item ->
                fragment.addPointMarker(item)
            }

            fragment.zoomToIncludePoints(
                data.data,
                getGeoPoint = { item ->
                    try {
                        GeoPoint(item.y.toDouble(), item.x.toDouble())   // y=緯度, x=經度
                    } catch (e: Exception) { null }
                }
            )

            // "0" and "1" match the pointType values the arrival-time branch tests when it picks
            // an adapter. The pager and its list are set up before the auto clicks below look
            // the item up in them.
            fragment.setupViewPager("0")

            // The list is refreshed before the auto clicks so that indexOfFirst below searches the
            // new points.
            fragment.pointAdapter?.refreshList(data.data)

            // Favorites item auto click.
            fragment.favoritesItemData?.let { favItem ->
                try {
                    // Finds the marker just added by addPointMarker whose newSeq equals the
                    // favourite's newseq.
                    val pointMarker = fragment.binding.map.overlays
                        .filterIsInstance<CustomMarker>()
                        .filter { it.markerData is MarkerData.Point }
                        .find { marker ->
                            (marker.markerData as? MarkerData.Point)?.pointData?.newSeq == favItem.newseq
                        }

                    if (pointMarker != null) {
                        fragment.onMarkerClicked(pointMarker) // Simulate marker click
                        fragment.bottomSheetHelper?.dismissDialog() // Close the bottom sheet to show the point ViewPager below.

                        if (!fragment.binding.carRoutePointViewPager.isVisible)
                            fragment.binding.carRoutePointViewPager.isVisible = true

                        // 滾到對應位置
                        val markerPointData = (pointMarker.markerData as? MarkerData.Point)?.pointData
                        if (fragment.binding.carRoutePointViewPager.isVisible && markerPointData != null) {
                            val typeAdapter = fragment.pointAdapter
                            // For a list whose newSeq values are A, B, C and a marker with B,
                            // targetIndex is 1 and the pager scrolls to page 1; a missing adapter
                            // or item gives -1 and no scroll.
                            val targetIndex = typeAdapter?.currentList?.indexOfFirst {
                                it.newSeq == markerPointData.newSeq
                            } ?: -1

                            if (targetIndex != -1) {
                                fragment.binding.carRoutePointViewPager.setCurrentItem(targetIndex, true)
                            }
                        }
                    } else {
                        Log.d("Favorites", "找不到符合的點位 marker")
                    }
                } catch (e: Exception) {
                    Log.e("Favorites", "處理 favoritesItemData 發生錯誤：${e.message}")
                }
                // Sits outside the try, so the favourite is cleared whether the click succeeded,
                // found nothing or threw.
                fragment.favoritesItemData = null // 🔁 重設狀態，避免重複使用
            }

            // Dynamic item auto click.
            fragment.searchData?.let { _ ->
                if (fragment.searchData?.fromDynamic == true)
                {
                    // Same steps as the favourites block, but only for searchData marked
                    // fromDynamic; other searchData is left set because the reset at the end is
                    // inside this check.
                    try {
                        val pointMarker = fragment.binding.map.overlays
                            .filterIsInstance<CustomMarker>()
                            .filter { it.markerData is MarkerData.Point }
                            .find { marker ->
                                (marker.markerData as? MarkerData.Point)?.pointData?.newSeq == fragment.searchData?.newSeq
                            }

                        if (pointMarker != null) {
                            fragment.onMarkerClicked(pointMarker) // Simulate marker click
                            fragment.bottomSheetHelper?.dismissDialog() // Close the bottom sheet to show the point ViewPager below.

                            if (!fragment.binding.carRoutePointViewPager.isVisible)
                                fragment.binding.carRoutePointViewPager.isVisible = true

                            // 滾到對應位置
                            val markerPointData = (pointMarker.markerData as? MarkerData.Point)?.pointData
                            if (fragment.binding.carRoutePointViewPager.isVisible && markerPointData != null) {
                                val typeAdapter = fragment.pointAdapter
                                val targetIndex = typeAdapter?.currentList?.indexOfFirst {
                                    it.newSeq == markerPointData.newSeq
                                } ?: -1

                                if (targetIndex != -1) {
                                    fragment.binding.carRoutePointViewPager.setCurrentItem(targetIndex, true)
                                }
                            }
                        } else {
                            Log.d("Dynamic", "找不到符合的點位 marker")
                        }
                    } catch (e: Exception) {
                        Log.e("Dynamic", "處理 searchData 發生錯誤：${e.message}")
                    }
                    fragment.searchData = null // 🔁 重設狀態，避免重複使用
                }
            }

            // carArea is stored on the view model before the cars for that area are requested.
            fragment.mapViewModel.carArea = data.carArea

            fragment.mapViewModel.getMapCarsByCar(data.carArea)

            fragment.mapViewModel.clearQueryMapWeekData()
        }

        state.getMapCarsByCarData?.let { data ->
            Log.d("dev-getMapCarsByCarData-ob", data.toString())
            // Only car markers are replaced, so the points drawn by the other branches stay on the
            // map.
            fragment.clearMap(setOf(MarkerTypeToClear.Car))
            data.forEach {
                fragment.addCarMarker(it)
            }
            // Redraws the map after its overlays changed.
            fragment.binding.map.invalidate()

            // Called on every car reply, not only the first one.
            fragment.startRepeatingCarsApiCall()

            fragment.mapViewModel.clearGetMapCarsByCarData()
        }

        state.carQueryMapData?.let { data ->
            Log.d("dev-carQueryMapData-ob", data.toString())

            fragment.getGps()
            fragment.clearMap(setOf(MarkerTypeToClear.CarRoutePoint, MarkerTypeToClear.Point))

            // Route markers get 1-based labels, so the first item is marked "1" and the third "3".
            data.data.forEachIndexed { index, item ->
                fragment.addCarRoutePointMarker(item, data, (index + 1).toString())
            }

            fragment.zoomToIncludePoints(
                data.data,
                getGeoPoint = { item ->
                    try {
                        GeoPoint(item.y.toDouble(), item.x.toDouble())   // y=緯度, x=經度
                    } catch (e: Exception) { null }
                }
            )

            // Sets up the pager for route points before carRoutePointAdapter is refreshed.
            fragment.setupViewPager("1")

            fragment.carRoutePointAdapter?.refreshList(data.data)

            fragment.mapViewModel.clearCarQueryMapData()
        }

        state.getArrTimeData?.let { data ->
            Log.d("dev-getArrTimeData-ob", data.toString())

            // Only the item at nowSelectPosition is updated, and only when the reply has an entry;
            // an empty reply leaves it as it was. A tab with no selectedTabMap entry counts as 0,
            // which uses dTime and falls back to time when dTime is null or empty. Other tabs use
            // drTime and then rTime.
            if (fragment.pointType == "0")
                // The loop visits every item but changes only the one at nowSelectPosition.
                fragment.pointAdapter?.currentList?.forEachIndexed { index, item ->
                    if (index == fragment.nowSelectPosition && data.isNotEmpty()) {
                        // For example, with no selectedTabMap entry for the index the tab is 0,
                        // and a dTime of "" makes arrTime take time.
                        item.arrTime = when (fragment.selectedTabMap[index] ?: 0) {
                            0 -> data[0].dTime?.takeIf { it.isNotEmpty() } ?: data[0].time
                            else -> data[0].drTime?.takeIf { it.isNotEmpty() } ?: data[0].rTime
                        }
                        // Only that one row is redrawn, not the whole list.
                        fragment.pointAdapter?.notifyItemChanged(index)
                    }
                }
            else
                fragment.carRoutePointAdapter?.currentList?.forEachIndexed { index, item ->
                    if (index == fragment.nowSelectPosition && data.isNotEmpty()) {
                        item.arrTime = when (fragment.selectedTabMap[index] ?: 0) {
                            0 -> data[0].dTime?.takeIf { it.isNotEmpty() } ?: data[0].time
                            else -> data[0].drTime?.takeIf { it.isNotEmpty() } ?: data[0].rTime
                        }
                        fragment.carRoutePointAdapter?.notifyItemChanged(index)
                    }
                }

            fragment.mapViewModel.clearGetArrTimeData()
        }

        state.getNodeSch2Data?.let { data ->
            Log.d("dev-getNodeSch2Data-ob", data.toString())

            // The callback shows a toast with the chosen weekDay; a null choice gives the text
            // "選擇了: null".
            val garbageWeekScheduleDialog = CustomGarbageWeekScheduleDialog(fragment.requireContext(), data) {
                Toast.makeText(fragment.requireContext(), "選擇了: " + it?.weekDay, Toast.LENGTH_SHORT).show()
            }
            garbageWeekScheduleDialog.show()

            // Cleared right after show, so the dialog is not opened again on the next emission.
            fragment.mapViewModel.clearGetNodeSch2Data()
        }
    }
}
