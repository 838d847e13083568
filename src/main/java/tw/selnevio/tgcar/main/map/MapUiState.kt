/*
 * Holds the map screen's loaded data as one nullable field per response, with null meaning that
 * response has not been set yet.
 */
package tw.selnevio.tgcar.main.map

import tw.selnevio.tgcar.data.remote.response.CarQueryMapResponse
import tw.selnevio.tgcar.data.remote.response.GarbageSchedule
import tw.selnevio.tgcar.data.remote.response.GetArrTimeItem
import tw.selnevio.tgcar.data.remote.response.GetCarByDeptItem
import tw.selnevio.tgcar.data.remote.response.GetMapCarsByCarItem
import tw.selnevio.tgcar.data.remote.response.QueryMapWeekResponse
import tw.selnevio.tgcar.data.remote.response.RouteClearNewResponse

/**
 * All fields default to null, so MapUiState() is the empty state and copy can replace one field
 * while keeping the rest.
 */
data class MapUiState(
    val queryMapWeekData: QueryMapWeekResponse? = null,

    val getMapCarsByCarData: List<GetMapCarsByCarItem>? = null,

    val getCarByDeptData: List<GetCarByDeptItem>? = null,

    val carQueryMapData: CarQueryMapResponse? = null,

    val getArrTimeData: List<GetArrTimeItem>? = null,

    val getNodeSch2Data: List<GarbageSchedule>? = null,

    val routeClearNewData: RouteClearNewResponse? = null
)
