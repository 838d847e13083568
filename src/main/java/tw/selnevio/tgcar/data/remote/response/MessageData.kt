/*
 * Wraps a single MG text field read from a server reply.
 */
package tw.selnevio.tgcar.data.remote.response

import com.google.gson.annotations.SerializedName

data class MessageData(
    @SerializedName("MG")
    val mg: String
)
