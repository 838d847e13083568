/*
 * Has the same reply shape as the festival-area response but holds MSGItem entries. STATUS "1"
 * means success, and MSG gives the error text.
 */
package tw.selnevio.tgcar.data.remote.response

import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

data class GetFestivalMsgResponse(
    @SerializedName("DATA")
    val data: List<MSGItem>,
    @SerializedName("MSG")
    var msg: String,
    @SerializedName("STATUS")
    var status: String
) : ConvertDataListResponse<MSGItem> {
    /**
     * If parsing the re-serialized DATA list gives null, the caller gets an empty list instead.
     */
    override val convertData: List<MSGItem> get() {
        val json = gson.toJson(data)
        return gson.fromJson(json, object : TypeToken<List<MSGItem>>() {}.type) ?: emptyList()
    }

    override val result: Boolean get() {
        return status == "1"
    }

    override val errorMessage: String get() {
        return msg
    }
}
