package tw.selnevio.tgcar.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Get arrival time item
 *
 */
data class GetArrTimeItem(
        @SerializedName("TIME")
        val time: String,
        @SerializedName("FTIME")
        val fTime: String,
        @SerializedName("ATIME")
        val aTime: String,
        @SerializedName("RTIME")
        val rTime: String,
        @SerializedName("RATIME")
        val raTime: String,
        @SerializedName("DTIME")
        val dTime: String,
        @SerializedName("DRTIME")
        val drTime: String,
        @SerializedName("GNODE")
        val gNode: String,
        @SerializedName("RNODE")
        val rNode: String
)
