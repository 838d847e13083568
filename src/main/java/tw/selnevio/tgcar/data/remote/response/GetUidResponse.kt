/*
 * Gson-mapped reply exposing DATA as GetUidData items; result is true only when STATUS equals "1".
 */
package tw.selnevio.tgcar.data.remote.response

import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

data class GetUidResponse(
    @SerializedName("DATA")
    var data: List<GetUidData>,
    @SerializedName("MSG")
    var msg: String,
    @SerializedName("STATUS")
    var status: String,
):ConvertDataListResponse<GetUidData> {

    override val convertData: List<GetUidData> get() {
        // Serializing data and parsing it back yields a new list of freshly built GetUidData
        // objects, not data itself; a null parse gives an empty list.
        val json = gson.toJson(data)
        return gson.fromJson(json, object : TypeToken<List<GetUidData>>() {}.type) ?: emptyList()
    }

    override val result get() = status == "1"

    override val errorMessage get() = msg
}
