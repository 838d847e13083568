package tw.selnevio.tgcar.data.remote.response

import com.google.gson.annotations.SerializedName

data class SetNewsAreaResponse(
    @SerializedName("MES")
    val data: String,
    @SerializedName("MSG")
    var msg: String,
    @SerializedName("STATUS")
    var status: String //結果狀態: "1"-->正常
) : ConvertDataListResponse<String> {
    /**
     * MES holds one String, so the list holds it alone. A missing MES becomes an empty list.
     */
    override val convertData: List<String> get() = listOfNotNull(data)

    /**
     * Only the exact string "1" counts as success.
     */
    override val result: Boolean get() = status == "1"
    override val errorMessage: String get() = msg
}
