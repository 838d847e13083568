/*
 * Holds one X/Y pair, both kept as raw strings.
 */
package tw.selnevio.tgcar.data.remote.response

import com.google.gson.annotations.SerializedName

data class LineData(
    @SerializedName("X")
    val x: String,
    @SerializedName("Y")
    val y: String
)
