/*
 * Holds one news item as decoded by Gson, which maps each upper-case JSON key to a property
 * through @SerializedName.
 */
package tw.selnevio.tgcar.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Only isExpanded has no JSON key; it is a var so a list can toggle an item's expanded state in
 * place, while linkData is null when the key is absent.
 */
data class NewsData(
    @SerializedName("N_ID")
    val id: String,
    @SerializedName("SUBJECT")
    val subject: String,
    @SerializedName("CONTENT")
    val content: String,
    @SerializedName("LINK")
    val link: String,
    @SerializedName("SDATE")
    val startDate: String,
    @SerializedName("EDATE")
    val endDate: String,
    @SerializedName("TOP")
    val top: String,
    @SerializedName("UNIT")
    val unit: String,
    @SerializedName("LINKDATA")
    val linkData: List<NewsLinkData>?,
    var isExpanded: Boolean = false // 控制展開狀態
)
