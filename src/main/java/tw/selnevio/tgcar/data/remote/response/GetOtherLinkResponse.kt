/*
 * Gson-mapped reply carrying three raw link strings; convertData parses LINK1 as a JSON string
 * array, while result and errorMessage come from STATUS and MSG.
 */
package tw.selnevio.tgcar.data.remote.response

import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

data class GetOtherLinkResponse(
    @SerializedName("LINK1")
    var link1: String,
    @SerializedName("LINK2")
    var link2: String,
    @SerializedName("LINK3")
    var link3: String,
    @SerializedName("MSG")
    var msg: String,
    @SerializedName("STATUS")
    var status: String
):ConvertDataListResponse<String> {

    // LINK1 carries a JSON array of strings
    override val convertData: List<String> get() {
        // If LINK1 holds a JSON null, Gson returns null, which falls back to an empty list;
        // malformed LINK1 text makes Gson throw instead.
        val arrayStrings: List<String>? =
            gson.fromJson(link1, object : TypeToken<List<String>>() {}.type)
        return arrayStrings ?: emptyList()
    }

    override val result get() = status == "1"

    override val errorMessage get() = msg

}
