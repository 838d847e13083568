/*
 * Wraps the festival-area reply for ConvertDataListResponse: STATUS decides success, MSG holds the
 * error text and DATA holds the items.
 */
package tw.selnevio.tgcar.data.remote.response

import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

data class GetFestivalAreaDataResponse(
    @SerializedName("DATA")
    val data: List<GetFestivalAreaDataItem>,
    @SerializedName("MSG")
    var msg: String,
    @SerializedName("STATUS")
    var status: String
) : ConvertDataListResponse<GetFestivalAreaDataItem> {
    /**
     * Writes data back to JSON and parses it as a typed list. If the parse gives null, an empty
     * list is returned instead.
     */
    override val convertData: List<GetFestivalAreaDataItem> get() {
        val json = gson.toJson(data)
        return gson.fromJson(json, object : TypeToken<List<GetFestivalAreaDataItem>>() {}.type) ?: emptyList()
    }

    /**
     * Only the exact string "1" counts as success, so "01" or " 1" gives false.
     */
    override val result: Boolean get() {
        return status == "1"
    }

    override val errorMessage: String get() {
        return msg
    }
}
