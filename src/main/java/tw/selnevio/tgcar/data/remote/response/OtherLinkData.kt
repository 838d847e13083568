/*
 * Carries three link strings decoded by Gson from LINK1 to LINK3; each is a var, so callers may
 * overwrite them after parsing.
 */
package tw.selnevio.tgcar.data.remote.response

import com.google.gson.annotations.SerializedName

data class OtherLinkData(
    @SerializedName("LINK1")
    var link1: String,
    @SerializedName("LINK2")
    var link2: String,
    @SerializedName("LINK3")
    var link3: String
)
