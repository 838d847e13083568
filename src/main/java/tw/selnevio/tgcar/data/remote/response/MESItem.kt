/*
 * Wraps a single MES text field from a server reply.
 */
package tw.selnevio.tgcar.data.remote.response

import com.google.gson.annotations.SerializedName

data class MESItem(
    @SerializedName("MES")
    val mes: String
)
