package tw.selnevio.tgcar.data.remote.response

import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

data class GetNewsAreaResponse(
    @SerializedName("DATA")
    val data: String,
    @SerializedName("NOPUSH")
    val noPush: String,
    @SerializedName("MSG")
    var msg: String,
    @SerializedName("STATUS")
    var status: String
) : ConvertDataListResponse<String> {

    override val convertData: List<String> get() {
        return gson.fromJson<List<String>>(gson.toJson(data), object : TypeToken<List<String>>() {}.type)
            ?: emptyList()
    }

    override val result: Boolean get() {
        return status == "1"
    }

    override val errorMessage: String get() {
        return msg
    }
}
