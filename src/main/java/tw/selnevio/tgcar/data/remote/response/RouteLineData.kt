/*
 * Gson model of one route point, with X and Y kept as strings.
 */
package tw.selnevio.tgcar.data.remote.response

import com.google.gson.annotations.SerializedName

data class RouteLineData(

    @SerializedName("X")
    val x: String,

    @SerializedName("Y")
    val y: String,
)
