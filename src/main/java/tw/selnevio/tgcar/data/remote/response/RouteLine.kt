/*
 * Gson model of a route line: its COLOR string and LDATA list.
 */
package tw.selnevio.tgcar.data.remote.response

import com.google.gson.annotations.SerializedName

data class RouteLine(

    @SerializedName("COLOR")
    val color: String,

    @SerializedName("LDATA")
    val ldata: List<LineData>
)
