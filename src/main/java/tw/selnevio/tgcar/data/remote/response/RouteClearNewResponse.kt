/*
 * Models the route-clearance reply: a list of stops plus nullable CHKTIME, CHKPN and DELAYTIME
 * values, with STATUS and MSG exposed as the success flag and error text of
 * ConvertDataListResponse. A file-level list of six sample stops is returned by
 * getFakeRouteClearNewItemList, which hands back the same list instance on every call.
 */
package tw.selnevio.tgcar.data.remote.response

import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

data class RouteClearNewResponse(
    @SerializedName("DATA") val data: List<RouteClearNewItem>,
    @SerializedName("CHKTIME") val chkTime: String?,
    @SerializedName("CHKPN") val chkPn: String?,
    @SerializedName("DELAYTIME") val delayTime: Int?,
    @SerializedName("MSG") var msg: String,
    @SerializedName("STATUS") var status: String
) : ConvertDataListResponse<RouteClearNewItem> {
    /**
     * Success only when status is exactly "1".
     */
    override val result: Boolean get() {
        return status == "1"
    }


    override val errorMessage: String get() {
        return msg
    }

    /**
     * Round-trips data through gson JSON to build a new typed list; a null parse returns an empty
     * list instead.
     */
    override val convertData: List<RouteClearNewItem> get() {
        return gson.fromJson(gson.toJson(data), object : TypeToken<List<RouteClearNewItem>>() {}.type)
            ?: emptyList()
    }
}

/**
 * Entries fill the constructor by position: title, time, seq, x, y, dmsg, dtype, pn, newSeq, date,
 * adStr, isFavorite; dtype runs from "0" to "5".
 */
private val fakeRouteClearNewItemList = listOf(
    RouteClearNewItem("中山路100號", "08:00", "1000001", "120.680000", "24.150000", "", "0", "10001", "10001北區中山里中山路100號_沿街08:00_08:05", "08:05~08:10", "111", "1"),
    RouteClearNewItem("民權路200號", "08:10", "1000002", "120.685000", "24.155000", "已清運", "1", "10002", "10002北區民權里民權路200號_沿街08:10_08:15", "08:15~08:20", "222", "0"),
    RouteClearNewItem("建國路300號", "08:20", "1000003", "120.690000", "24.160000", "清運中", "2", "10003", "10003北區建國里建國路300號_沿街08:20_08:25", "08:20~08:25", "333", "1"),
    RouteClearNewItem("復興路400號", "08:30", "1000004", "120.695000", "24.165000", "約1分鐘抵達", "3", "10004", "10004北區復興里復興路400號_沿街08:30_08:35", "08:31~08:36", "444", "0"),
    RouteClearNewItem("大里路500號", "08:40", "1000005", "120.700000", "24.170000", "焚化廠執勤中", "4", "10005", "10005北區大里里大里路500號_沿街08:40_08:45", "08:45~08:50", "555", "1"),
    RouteClearNewItem("五權路600號", "08:50", "1000006", "120.705000", "24.175000", "已清運", "5", "10006", "10006北區五權里五權路600號_沿街08:50_08:55", "08:55~09:00", "666", "1"),
)

fun getFakeRouteClearNewItemList() = fakeRouteClearNewItemList
