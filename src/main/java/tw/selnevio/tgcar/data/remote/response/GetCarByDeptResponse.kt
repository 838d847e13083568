package tw.selnevio.tgcar.data.remote.response

import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

data class GetCarByDeptResponse(
    @SerializedName("DATA")
    val data: List<GetCarByDeptItem>,
    @SerializedName("MSG")
    var msg: String,

    @SerializedName("STATUS")
    var status: String
) : ConvertDataListResponse<GetCarByDeptItem> {
    /**
     * Any STATUS other than "1", null included, fails.
     */
    override fun getResult(): Boolean = status == "1"

    override fun getErrorMessage(): String = msg

    /**
     * Re-serializes data and parses it back as a typed list; null yields an empty list.
     */
    override fun getConvertData(): List<GetCarByDeptItem> =
        getGson().fromJson(
            getGson().toJson(data),
            object : TypeToken<List<GetCarByDeptItem>>() {}.type
        ) ?: listOf()
}
