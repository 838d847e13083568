/*
 * Holds the MSG text that Gson reads from a response's JSON.
 */
package tw.selnevio.tgcar.data.remote.response

import com.google.gson.annotations.SerializedName

data class MSGItem(
    @SerializedName("MSG")
    val msg: String
)
