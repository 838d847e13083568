/*
 * Maps one marquee news entry (id, subject, type and link), all kept as raw strings from the JSON.
 */
package tw.selnevio.tgcar.data.remote.response

import com.google.gson.annotations.SerializedName

data class MarqueeNewsItem(
    @SerializedName("N_ID")
    val nId: String,
    @SerializedName("SUBJECT")
    val subject: String,
    @SerializedName("TYPE")
    val type: String,
    @SerializedName("LINK")
    val link: String
)
