package tw.selnevio.tgcar.data.remote.response

import com.google.gson.annotations.SerializedName

data class CleanAreaFileChk2Response(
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
        // DATA is one string, so the list holds it alone; a null DATA gives an empty list.
        return listOfNotNull(data)
    }
}
