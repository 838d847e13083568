/*
 * Maps a reply's DATA, MSG and STATUS keys and answers the ConvertDataListResponse contract with
 * the items, a success flag and the message.
 */
package tw.selnevio.tgcar.data.remote.response

import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

data class GetFavoriteWeekResponse (
    @SerializedName("DATA") val data: List<GetFavoriteWeekItem>,
    @SerializedName("MSG") var msg: String,
    @SerializedName("STATUS") var status: String
    ) :
    ConvertDataListResponse<GetFavoriteWeekItem> {

    override val convertData: List<GetFavoriteWeekItem> get() {
        // Serializes data back to JSON and parses it as a typed list, so each read builds a fresh
        // list; a null parse yields an empty list.
        return gson.fromJson(gson.toJson(data),
            object : TypeToken<List<GetFavoriteWeekItem>>() {}.type) ?: emptyList()
    }

    override val result: Boolean get() {
        // Success holds only when STATUS equals the string "1"; any other value counts as failure.
        return this.status == "1"
    }

    override val errorMessage: String get() {
        return this.msg
    }
}
