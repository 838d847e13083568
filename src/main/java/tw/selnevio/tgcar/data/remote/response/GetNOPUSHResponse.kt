package tw.selnevio.tgcar.data.remote.response

import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

/**
 * 取得 GetNOPUSH
 */
data class GetNOPUSHResponse(
    @SerializedName("NOPUSH") val data: String,
    @SerializedName("MSG") var msg: String,
    @SerializedName("STATUS") var status: String
) : ConvertDataListResponse<String> {
    /**
     * NOPUSH is a single string that is serialized and read back as a list; when the field is
     * missing, the result is an empty list.
     */
    override val convertData: List<String> get() {
        return gson.fromJson<List<String>>(
            gson.toJson(data),
            object : TypeToken<List<String>>() {}.type
        ) ?: listOf()
    }

    override val result: Boolean get() = status=="1"

    override val errorMessage: String get() = msg

}
