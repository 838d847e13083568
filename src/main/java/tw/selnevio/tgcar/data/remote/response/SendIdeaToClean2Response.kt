/*
 * Gson model holding a DATA list of MESItem, plus MSG and STATUS, exposed through
 * ConvertDataListResponse.
 */
package tw.selnevio.tgcar.data.remote.response

import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

data class SendIdeaToClean2Response(
    @SerializedName("DATA")
    val data: List<MESItem>,
    @SerializedName("MSG")
    var msg: String,
    @SerializedName("STATUS")
    var status: String //結果狀態: "1"-->正常
) : ConvertDataListResponse<MESItem> {
    /**
     * Serializes data and parses it back as List<MESItem>; a null parse yields an empty list.
     */
    override val convertData: List<MESItem> get() =
        gson.fromJson(
            gson.toJson(data), object : TypeToken<List<MESItem>>() {}.type
        ) ?: emptyList()

    /**
     * Only the exact string "1" counts as success.
     */
    override val result: Boolean get() = status == "1"
    override val errorMessage: String get() = msg
}
