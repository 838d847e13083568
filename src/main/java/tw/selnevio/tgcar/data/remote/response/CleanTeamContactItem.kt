/*
 * Gson fills one contact entry from the JSON keys AREA, TEL, FAX, ADDR, X and Y, keeping every
 * value as a string.
 */
package tw.selnevio.tgcar.data.remote.response

import com.google.gson.annotations.SerializedName

data class CleanTeamContactItem(
    @SerializedName("AREA")
    val area: String,

    @SerializedName("TEL")
    val tel: String,

    @SerializedName("FAX")
    val fax: String,

    @SerializedName("ADDR")
    val address: String,

    @SerializedName("X")
    val longitude: String,

    @SerializedName("Y")
    val latitude: String,
)
