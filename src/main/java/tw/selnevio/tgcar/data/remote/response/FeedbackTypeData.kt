/*
 * Holds one feedback category that Gson reads from the JSON key CATE.
 */
package tw.selnevio.tgcar.data.remote.response

import com.google.gson.annotations.SerializedName

data class FeedbackTypeData (
    @SerializedName("CATE")
    val cate: String
)
