package tw.selnevio.tgcar.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * 依車提供車種車位即時座標
 */
data class GetMapCarsByCarItem(
    /**
     * 車隊號碼
     */
    @SerializedName("CARID") val carId: String,
    /**
     * 行車方向
     */
    @SerializedName("ARROW") val arrow: String,
    /**
     * 地址
     */
    @SerializedName("ADDR") val address: String,
    /**
     * 定位時間(格式:YYYY-MM-DD HH:mm:ss)
     */
    @SerializedName("TIME") val time: String,
    /**
     * WGS84經度座標
     */
    @SerializedName("X") val longitude: String,
    /**
     * WGS84緯度座標
     */
    @SerializedName("Y") val latitude: String,
    /**
     * GPS定位狀態
     */
    @SerializedName("STATUS") val status: String,
    /**
     * 上午紀錄
     */
    @SerializedName("MT") val morning: String,
    /**
     * 下午紀錄
     */
    @SerializedName("AT") val afternoon: String,
    /**
     * 晚上紀錄
     */
    @SerializedName("NT") val night: String,
    /**
     * 下一站
     */
    @SerializedName("NLOC") val nextLocation: String,
    /**
     * 最後發車時間(格式: HH:mm:ss)
     */
    @SerializedName("STIME") val sTime: String
)
