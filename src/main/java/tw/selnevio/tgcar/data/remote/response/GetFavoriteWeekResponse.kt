package tw.selnevio.tgcar.data.remote.response

import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

data class GetFavoriteWeekResponse (
    @SerializedName("DATA") val data: List<GetFavoriteWeekItem>,
    @SerializedName("MSG") var msg: String,
    @SerializedName("STATUS") var status: String
    ) :
    ConvertDataListResponse<GetFavoriteWeekItem> {

    override fun getConvertData(): List<GetFavoriteWeekItem> {
        // Serializing data and parsing it back yields a new list. A null data becomes "null",
        // which parses to null, so an empty list is returned.
        return getGson().fromJson(getGson().toJson(data),
            object : TypeToken<List<GetFavoriteWeekItem>>() {}.type) ?: emptyList()
    }

    override fun getResult(): Boolean {
        // Success requires STATUS to be exactly "1"; any other value, including null, counts as
        // failure.
        return this.status == "1"
    }

    override fun getErrorMessage(): String {
        return this.msg
    }
}
