/*
 * Holds the decoded reply to the weekly map query: the item list, route lines, CARAREA, CX, CY and
 * routeClear strings, with STATUS and MSG exposed as the success flag and error text of
 * ConvertDataListResponse.
 */
package tw.selnevio.tgcar.data.remote.response

import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

data class QueryMapWeekResponse(
    @SerializedName("DATA") val data: List<QueryMapWeekItem>,
    @SerializedName("RLINE") val rline: List<RouteLine> = emptyList(),
    @SerializedName("CARAREA") val carArea: String = "",
    @SerializedName("CX") val cx: String = "",
    @SerializedName("CY") val cy: String = "",
    @SerializedName("routeClear") val routeClear: String = "0",
    @SerializedName("MSG") var msg: String,
    @SerializedName("STATUS") var status: String
) : ConvertDataListResponse<QueryMapWeekItem> {
    /**
     * Only the exact string "1" counts as success, so any other status, such as "0", reports
     * failure.
     */
    override val result: Boolean get() {
        return status == "1"
    }


    override val errorMessage: String get() {
        return msg
    }

    /**
     * Serialises data back to JSON with gson and parses it again through a full generic type
     * token, producing a new list; a null parse becomes an empty list.
     */
    override val convertData: List<QueryMapWeekItem> get() {
        return gson.fromJson(gson.toJson(data), object : TypeToken<List<QueryMapWeekItem>>() {}.type)
            ?: emptyList()
    }
}
