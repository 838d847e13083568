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
     * Writes DATA back to JSON and reads it again as List<MESItem>. A null result becomes an empty
     * list.
     */
    override fun getConvertData(): List<MESItem> =
        gson.fromJson(
            gson.toJson(data), object : TypeToken<List<MESItem>>() {}.type
        ) ?: emptyList()

    /**
     * Only the exact string "1" counts as success.
     */
    override fun getResult(): Boolean = status == "1"
    override fun getErrorMessage(): String = msg
}
