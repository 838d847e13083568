/*
 * Maps a Gson-parsed reply that carries a list of SetUidRegData rows, five numbered link,
 * visibility and title strings, IMPENABLE/IMPURL, a car message, and the MSG and STATUS pair.
 * Through ConvertDataListResponse, callers read success from result, the rows from convertData and
 * the failure text from errorMessage.
 */
package tw.selnevio.tgcar.data.remote.response

import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

data class SetUidRegResponse(
    @SerializedName("DATA")
    val data: List<SetUidRegData>,
    @SerializedName("LINK1")
    val link1: String,
    @SerializedName("LINK2")
    val link2: String,
    @SerializedName("LINK3")
    val link3: String,
    @SerializedName("LINK4")
    val link4: String,
    @SerializedName("LINK5")
    val link5: String,
    @SerializedName("VISIBLE1")
    val visible1: String,
    @SerializedName("VISIBLE2")
    val visible2: String,
    @SerializedName("VISIBLE3")
    val visible3: String,
    @SerializedName("VISIBLE4")
    val visible4: String,
    @SerializedName("VISIBLE5")
    val visible5: String,
    @SerializedName("IMPENABLE")
    val impEnable: String,
    @SerializedName("IMPURL")
    val impUrl: String,
    @SerializedName("TITLE1")
    val title1: String,
    @SerializedName("TITLE2")
    val title2: String,
    @SerializedName("TITLE3")
    val title3: String,
    @SerializedName("TITLE4")
    val title4: String,
    @SerializedName("TITLE5")
    val title5: String,
    @SerializedName("CARMSG")
    val carMsg: String,
    @SerializedName("MSG")
    var msg: String,
    @SerializedName("STATUS")
    var status: String,
) : ConvertDataListResponse<SetUidRegData> {

    /**
     * Success only when STATUS is exactly "1"; "0", "01" or "1 " all give false.
     */
    override val result: Boolean get() = status == "1"

    override val convertData: List<SetUidRegData> get() {
        // Serializes data to JSON and parses it back as List<SetUidRegData> through the TypeToken,
        // falling back to an empty list when fromJson returns null.
        return gson.fromJson(
            gson.toJson(data),
            object : TypeToken<List<SetUidRegData>>() {}.type
        ) ?: emptyList()
    }

    /**
     * Returns MSG as it is, whether or not result is true.
     */
    override val errorMessage: String get() = msg
}
