/*
 * Holds a news entry that points to a URL instead of carrying content, and keeps its own expanded
 * flag for display.
 */
package tw.selnevio.tgcar.data.remote.response

import com.google.gson.annotations.SerializedName

data class NewsGovData(
    @SerializedName("N_ID")
    val id: String,
    @SerializedName("SUBJECT")
    val subject: String,
    @SerializedName("URL")
    val url: String,
    @SerializedName("SDATE")
    val startDate: String,
    var isExpanded: Boolean = false // 控制展開狀態
)
