package tw.selnevio.tgcar.data.remote.response

import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

data class GetFavoritesCarListResponse (
    @SerializedName("DATA")     val data: List<GetFavoritesCarListItem>,
    @SerializedName("MSG")      var msg: String,
    @SerializedName("STATUS")   var status: String
) : ConvertDataListResponse<GetFavoritesCarListItem> {

    override fun getConvertData(): List<GetFavoritesCarListItem> {
        // Round-tripping through JSON gives a new list. When data is null, fromJson returns null
        // and the caller gets an empty list instead.
        return getGson().fromJson(getGson().toJson(data),
            object : TypeToken<List<GetFavoritesCarListItem>>() {}.type) ?: emptyList()
    }

    override fun getResult(): Boolean {
        // Only the exact string "1" means success. A missing STATUS or any other code is reported
        // as failure.
        return this.status == "1"
    }

    override fun getErrorMessage(): String {
        return this.msg
    }
}
