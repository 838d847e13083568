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
    override fun getConvertData(): List<String> {
        return getGson().fromJson<List<String>>(
            getGson().toJson(data),
            object : TypeToken<List<String>>() {}.type
        ) ?: listOf()
    }

    override fun getResult(): Boolean = status=="1"

    override fun getErrorMessage(): String = msg

}
