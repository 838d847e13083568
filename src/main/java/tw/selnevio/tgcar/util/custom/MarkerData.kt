/*
 * Holds the set of map marker payloads, one variant per marker kind, each wrapping a response
 * item. CarRoutePoint also carries the whole route response and a displaySeq string. Data-class
 * variants compare by their wrapped values, and a when over MarkerData can be exhaustive.
 */
package tw.selnevio.tgcar.util.custom

import tw.selnevio.tgcar.data.remote.response.CarQueryMapItem
import tw.selnevio.tgcar.data.remote.response.CarQueryMapResponse
import tw.selnevio.tgcar.data.remote.response.GetFestivalAreaDataItem
import tw.selnevio.tgcar.data.remote.response.GetMapCarsByCarItem
import tw.selnevio.tgcar.data.remote.response.QueryMapWeekItem

sealed class MarkerData {
    data class Car(val carData: GetMapCarsByCarItem) : MarkerData()
    data class Point(val pointData: QueryMapWeekItem) : MarkerData()

    data class CarRoutePoint(
        val carRoutePointData: CarQueryMapItem,
        val carQueryMapData: CarQueryMapResponse,
        val displaySeq: String,
    ) : MarkerData()

    data class FestivalAreaPoint(val getFestivalAreaData: GetFestivalAreaDataItem) : MarkerData()
}
