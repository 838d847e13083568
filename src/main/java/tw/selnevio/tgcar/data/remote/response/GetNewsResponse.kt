/*
 * Holds a news response with three lists, but only DATA feeds convertData. STATUS "1" marks
 * success, and MSG is the error text.
 */
package tw.selnevio.tgcar.data.remote.response

import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

data class GetNewsResponse(
    @SerializedName("DATA")
    val data: List<NewsData>,
    @SerializedName("TGOV")
    val tgov: List<NewsGovData>,
    @SerializedName("EGOV")
    val egov: List<NewsGovData>,
    @SerializedName("MSG")
    var msg: String,
    @SerializedName("STATUS")
    var status: String
) : ConvertDataListResponse<NewsData> {

    /**
     * Round-trips data through gson into a new List<NewsData>, and falls back to an empty list
     * when fromJson returns null.
     */
    override val convertData: List<NewsData> get() {
        return gson.fromJson<List<NewsData>>(
            gson.toJson(data),
            object : TypeToken<List<NewsData>>() {}.type
        ) ?: emptyList()
    }

    override val result: Boolean get() {
        return status == "1"
    }

    override val errorMessage: String get() {
        return msg
    }
}
