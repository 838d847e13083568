package tw.selnevio.tgcar.data.remote.response

import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

data class SetNOPUSHResponse(
    @SerializedName("MES")
    val data: String,
    @SerializedName("MSG")
    var msg: String,
    @SerializedName("STATUS")
    var status: String //結果狀態: "1"-->正常
) : ConvertDataListResponse<String> {
    /**
     * MES holds one String, which is written to JSON and read back as List<String>. A null result
     * becomes an empty list.
     */
    override val convertData: List<String> get() = gson.fromJson(gson.toJson(data),object :
        TypeToken<List<String>>() {}.type) ?: emptyList()

    /**
     * Only the exact string "1" counts as success.
     */
    override val result: Boolean get() = status == "1"
    override val errorMessage: String get() = msg
}
