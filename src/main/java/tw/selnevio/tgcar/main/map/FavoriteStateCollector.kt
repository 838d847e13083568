/*
 * Handles each favorite UI state on the map screen. Results from setting a favorite show a dialog.
 * A fetched favorites list redraws the point markers, fits the map to them and refills the point
 * list. Each branch calls the matching clear method on favoriteViewModel once it has handled its
 * field, so the same result is not shown again. The three fields are checked in order within one
 * emission, and an empty fetched list returns early from emit.
 */
package tw.selnevio.tgcar.main.map

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import org.osmdroid.util.GeoPoint
import tw.selnevio.tgcar.data.remote.response.toQueryMapWeekItem
import tw.selnevio.tgcar.main.favorite.FavoriteUiState
import tw.selnevio.tgcar.util.custom.MarkerTypeToClear
import tw.selnevio.tgcar.util.showDialog

class FavoriteStateCollector(
    private val mapFragment: MapFragment
) : FlowCollector<FavoriteUiState> {
    override suspend fun emit(value: FavoriteUiState) {
        val setFavoritesCarData = value.setFavoritesCarData
        if (setFavoritesCarData != null) {
            // If the fragment has no context, the dialog is skipped, but the field is still
            // cleared below.
            mapFragment.context?.let {
                it.showDialog(setFavoritesCarData.msg)
            }
            mapFragment.favoriteViewModel.clearSetFavoritesCarData()
        }

        val setFavoritesData = value.setFavoritesData
        if (setFavoritesData != null) {
            mapFragment.context?.let {
                it.showDialog("\u52a0\u5165\u6210\u529f\n\u9810\u8a2d\u5230\u9ede\u524d3\u5206\u9418\u63d0\u9192!")
            }
            mapFragment.favoriteViewModel.clearSetFavoritesData()
        }

        val getFavoritesData = value.getFavoritesData
        if (getFavoritesData != null) {
            Log.d("stan-getFavoritesData-ob", getFavoritesData.toString())

            // requireActivity throws if the fragment is detached. The early return skips nothing
            // else, because this is the last field checked.
            if (getFavoritesData.data.isEmpty()) {
                mapFragment.requireActivity().showDialog("\u67e5\u7121\u8cc7\u6599")
                mapFragment.favoriteViewModel.clearGetFavoritesData()
                return
            }

            mapFragment.getGps()
            // Removes route-point and point markers left by an earlier result before the new
            // points are added; other marker types stay on the map.
            mapFragment.clearMap(
                setOf(
                    MarkerTypeToClear.CarRoutePoint,
                    MarkerTypeToClear.Point
                )
            )

            getFavoritesData.data.forEach { responseItem ->
                mapFragment.addPointMarker(responseItem.toQueryMapWeekItem())
            }

            mapFragment.zoomToIncludePoints(
                getFavoritesData.data,
                { item ->
                    // Items with unparseable coordinates are skipped
                    try {
                        GeoPoint(item.y.toDouble(), item.x.toDouble())
                    } catch (e: Exception) {
                        null
                    }
                }
            )
            mapFragment.setupViewPager("0")
            // With no adapter, the markers are still drawn but the list is not refreshed; items
            // are converted again here, separately from the marker loop.
            mapFragment.pointAdapter?.let { adapter ->
                val items = getFavoritesData.data.map {
                    it.toQueryMapWeekItem()
                }
                adapter.refreshList(items)
            }
            mapFragment.favoriteViewModel.clearGetFavoritesData()
        }
    }
}
