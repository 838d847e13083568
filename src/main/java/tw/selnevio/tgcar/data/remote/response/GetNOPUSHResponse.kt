package tw.selnevio.tgcar.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * 取得 GetNOPUSH
 */
data class GetNOPUSHResponse(
    @SerializedName("NOPUSH") val data: String,
    @SerializedName("MSG") var msg: String,
    @SerializedName("STATUS") var status: String
) : ConvertDataListResponse<String> {
    /**
     * NOPUSH is a single string, so the list holds it alone; when the field is missing, the result
     * is an empty list.
     */
    override val convertData: List<String> get() {
        return listOfNotNull(data)
    }

    override val result: Boolean get() = status=="1"

    override val errorMessage: String get() = msg

}
