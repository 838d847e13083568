/*
 * Wraps a favorites reply (DATA items, RLINE route lines, MSG, STATUS) and exposes it through
 * ConvertDataListResponse as convertData, result and errorMessage.
 */
package tw.selnevio.tgcar.data.remote.response

import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

data class GetFavoritesResponse(
    @SerializedName("DATA") val data: List<GetFavoritesItem>,
    @SerializedName("RLINE") val rline: List<RouteLine>,
    @SerializedName("MSG") var msg: String,
    @SerializedName("STATUS") var status: String
) : ConvertDataListResponse<GetFavoritesItem> {

    /**
     * Serializes data to JSON and parses it back into a new List<GetFavoritesItem>; a null parse
     * yields emptyList().
     */
    override val convertData: List<GetFavoritesItem> get() {
        val jsonString = gson.toJson(data)
        return gson.fromJson(
            jsonString,
            object : TypeToken<List<GetFavoritesItem>>() {}.type
        ) ?: emptyList()
    }

    /**
     * Only the exact string "1" succeeds; "01" or " 1" gives false.
     */
    override val result: Boolean
        get() = status == "1"

    override val errorMessage: String
        get() = msg
}
