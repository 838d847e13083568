/*
 * Describes one attachment of a news item, as listed in NewsData.linkData, with its file type read
 * from FTYPE.
 */
package tw.selnevio.tgcar.data.remote.response

import com.google.gson.annotations.SerializedName

data class NewsLinkData(
    @SerializedName("SUBJECT")
    val subject: String,
    @SerializedName("LINK")
    val link: String,
    @SerializedName("FTYPE")
    val fileType: String
)
