package tw.selnevio.tgcar.data.remote.response

import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

data class FestivalFileChk2Response(
    @SerializedName("DATA")
    val data: String,
    @SerializedName("MSG")
    var msg: String,
    @SerializedName("STATUS")
    var status: String
) : ConvertDataListResponse<String> {
    /**
     * Success only when STATUS is exactly "1"; any other value counts as failure.
     */
    override val result: Boolean
        get() = status == "1"
    override val errorMessage: String
        get() = msg

    override val convertData: List<String> get() {
        val parseGson = gson.toJson(data)
        // A null result from Gson becomes an empty list.
        return gson.fromJson(parseGson, object : TypeToken<List<String>>() {}.type) ?: listOf()
    }
}
