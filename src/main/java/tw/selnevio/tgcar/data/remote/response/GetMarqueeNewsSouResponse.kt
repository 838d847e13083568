/*
 * Models the marquee message reply, giving the DATA items, STATUS-based success and MSG through
 * ConvertDataListResponse.
 */
package tw.selnevio.tgcar.data.remote.response

import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

/**
 * 取得跑馬燈訊息
 */
data class GetMarqueeNewsSouResponse(
    @SerializedName("DATA") val data: List<MarqueeNewsItem>,
    @SerializedName("MSG") var msg: String,
    @SerializedName("STATUS") var status: String
) : ConvertDataListResponse<MarqueeNewsItem> {
    override val convertData: List<MarqueeNewsItem> get() {
        // Rebuilds the list by a JSON round trip that keeps its element type; a null parse gives
        // an empty list.
        return gson.fromJson<List<MarqueeNewsItem>>(
            gson.toJson(data),
            object : TypeToken<List<MarqueeNewsItem>>() {}.type
        ) ?: listOf()
    }

    override val result: Boolean get() = status=="1"

    override val errorMessage: String get() = msg

}
