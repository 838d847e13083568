/*
 * Decodes the car list reply with the same rules as the week reply and adds a mapping from one car
 * entry to a CarQueryMapItem.
 */
package tw.selnevio.tgcar.data.remote.response

import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

data class GetFavoritesCarListResponse (
    @SerializedName("DATA")     val data: List<GetFavoritesCarListItem>,
    @SerializedName("MSG")      var msg: String,
    @SerializedName("STATUS")   var status: String
) : ConvertDataListResponse<GetFavoritesCarListItem> {

    /**
     * Round-trips data through gson to get a typed list, falling back to empty when parsing
     * returns null.
     */
    override val convertData: List<GetFavoritesCarListItem> get() {
        return gson.fromJson(gson.toJson(data),
            object : TypeToken<List<GetFavoritesCarListItem>>() {}.type) ?: emptyList()
    }

    override val result: Boolean get() {
        return this.status == "1"
    }

    override val errorMessage: String get() {
        return this.msg
    }
}

fun GetFavoritesCarListItem.toCarQueryMapItem(): CarQueryMapItem {
    // Arguments are positional, so their order must follow CarQueryMapItem's constructor; only
    // area, x, y, car and rCar are copied, carLic, day, carStatus and qCarLic are dropped, empty
    // strings fill the rest and the last argument is the fixed value 20.
    return CarQueryMapItem(
        "",
        "",
        "",
        area,
        "",
        "",
        x,
        y,
        "",
        "",
        "",
        "",
        car,
        "",
        "",
        rCar,
        "",
        "",
        "",
        "",
        "",
        20
    )
}
