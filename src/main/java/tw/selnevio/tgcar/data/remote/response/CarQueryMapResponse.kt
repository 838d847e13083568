package tw.selnevio.tgcar.data.remote.response

import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

/**
 * 大型車半小時定位資訊查詢
 */
data class CarQueryMapResponse(
    /** 車輛清單 */
    @SerializedName("DATA")
    val data: List<CarQueryMapItem>,
    @SerializedName("RLINE")
    val rline: List<RouteLine>,
    @SerializedName("CARAREA")
    val carArea: String,
    /** 所選車輛區域範圍中心點X座標 */
    @SerializedName("CX")
    val cx: String,
    /** 所選車輛區域範圍中心點Y座標 */
    @SerializedName("CY")
    val cy: String,
    /** 「黃線部分內容」/ 壅塞路段簡單說明文字內容 */
    @SerializedName("routeClear")
    val routeClear: String,
    /** 資訊內容 */
    @SerializedName("MSG")
    var msg: String,
    /** 結果狀態。1：有回傳，0：無資料，-1：無資料 */
    @SerializedName("STATUS")
    var status: String
) : ConvertDataListResponse<CarQueryMapItem> {

    /**
     * Only a STATUS of exactly "1" counts as success; "0", "-1" and any other value are failures.
     */
    override val result: Boolean
        get() = status == "1"
    override val errorMessage: String?
        get() = msg
    /**
     * Each read re-serialises data to JSON and parses it back into a new list, giving an empty
     * list if parsing returns null.
     */
    override val convertData: List<CarQueryMapItem>
        get() = gson.fromJson<List<CarQueryMapItem>>(
            gson.toJson(data),
            object : TypeToken<List<CarQueryMapItem>>() {}.type
        ) ?: emptyList()
}
