/*
 * Maps an arrival-time reply's DATA, MSG and STATUS keys and exposes them through
 * ConvertDataListResponse.
 */
package tw.selnevio.tgcar.data.remote.response

import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

/**
 * Get arrival time response
 *
 */
data class GetArrTimeResponse(
        @SerializedName("DATA")
        val data: List<GetArrTimeItem>,
        @SerializedName("MSG")
        var msg: String,

        @SerializedName("STATUS")
        var status: String
): ConvertDataListResponse<GetArrTimeItem> {
    /**
     * True only when STATUS equals "1"; any other value counts as failure.
     */
    override val result: Boolean get() = status == "1"

    override val errorMessage: String get() = msg

    /**
     * Serializes data and parses it back as a typed list, falling back to an empty list.
     */
    override val convertData: List<GetArrTimeItem> get() =
            gson.fromJson(gson.toJson(data), object : TypeToken<List<GetArrTimeItem>>() {}.type) ?: listOf()
}
