/*
 * Holds the UID value that Gson reads from a response's JSON.
 */
package tw.selnevio.tgcar.data.remote.response

import com.google.gson.annotations.SerializedName

data class GetUidData(
    @SerializedName("UID")
    val uid: String
)
