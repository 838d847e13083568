package tw.selnevio.tgcar.data.remote.response

import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

data class RouteClearNewResponse(
    @SerializedName("DATA") val data: List<RouteClearNewItem>,
    @SerializedName("CHKTIME") val chkTime: String?,
    @SerializedName("CHKPN") val chkPn: String?,
    @SerializedName("DELAYTIME") val delayTime: Int?,
    @SerializedName("MSG") var msg: String,
    @SerializedName("STATUS") var status: String
) : ConvertDataListResponse<RouteClearNewItem> {
    override fun getResult(): Boolean {
        return status == "1"
    }


    override fun getErrorMessage(): String {
        return msg
    }

    /**
     * Round-trips data through JSON; a null parse result, as when DATA was missing, is replaced by
     * an empty list.
     */
    override fun getConvertData(): List<RouteClearNewItem> {
        return getGson().fromJson(getGson().toJson(data), object : TypeToken<List<RouteClearNewItem>>() {}.type)
            ?: emptyList()
    }
}
