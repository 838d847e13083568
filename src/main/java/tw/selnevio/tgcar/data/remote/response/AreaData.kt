/*
 * Maps a DEPT/DNAME pair from a response onto Kotlin fields through Gson.
 */
package tw.selnevio.tgcar.data.remote.response

import com.google.gson.annotations.SerializedName

data class AreaData(
    @SerializedName("DEPT")
    val dept: String,
    @SerializedName("DNAME")
    val dname: String
)
