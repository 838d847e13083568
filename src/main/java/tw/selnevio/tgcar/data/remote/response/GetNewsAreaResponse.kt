/*
 * Wraps a response whose DATA is a single string and exposes it as a one-element list. STATUS "1"
 * counts as success, and MSG supplies the error text.
 */
package tw.selnevio.tgcar.data.remote.response

import com.google.gson.annotations.SerializedName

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
        return listOfNotNull(data)
    }

    override val result: Boolean get() {
        return status == "1"
    }

    override val errorMessage: String get() {
        return msg
    }
}
