/*
 * Carries a contact-list reply of CleanTeamContactItem entries, read through
 * ConvertDataListResponse like the other response types.
 */
package tw.selnevio.tgcar.data.remote.response

import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

/**
 * Get contact response
 *
 */
data class GetContactResponse(
    @SerializedName("DATA")
    val data: List<CleanTeamContactItem>,
    @SerializedName("MSG")
    var msg: String,

    @SerializedName("STATUS")
    var status: String
) : ConvertDataListResponse<CleanTeamContactItem> {
    override val result: Boolean get() = status == "1"

    /**
     * Passes MSG through unchanged, whether or not the call succeeded.
     */
    override val errorMessage: String get() = msg

    /**
     * Re-parses data from its own JSON; when Gson returns null, callers get an empty list.
     */
    override val convertData: List<CleanTeamContactItem> get() =
        gson.fromJson(
            gson.toJson(data),
            object : TypeToken<List<CleanTeamContactItem>>() {}.type
        ) ?: listOf()
}
