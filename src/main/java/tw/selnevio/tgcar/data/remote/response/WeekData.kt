/*
 * Gson-mapped entry for one day, keeping the DAY, VISIBLE and VAL fields as raw strings.
 */
package tw.selnevio.tgcar.data.remote.response

import com.google.gson.annotations.SerializedName

data class WeekData(
    @SerializedName("DAY")
    val day: String,
    @SerializedName("VISIBLE")
    val visible: String,
    @SerializedName("VAL")
    val valOn: String
)
