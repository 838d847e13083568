/*
 * Holds a car-by-department reply and reports success, message and item list through
 * ConvertDataListResponse.
 */
package tw.selnevio.tgcar.data.remote.response

import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

data class GetCarByDeptResponse(
    @SerializedName("DATA")
    val data: List<GetCarByDeptItem>,
    @SerializedName("MSG")
    var msg: String,

    @SerializedName("STATUS")
    var status: String
) : ConvertDataListResponse<GetCarByDeptItem> {
    /**
     * Success requires STATUS to be exactly "1".
     */
    override val result: Boolean get() = status == "1"

    override val errorMessage: String get() = msg

    /**
     * Round-trips data through JSON with a TypeToken; a null parse yields an empty list.
     */
    override val convertData: List<GetCarByDeptItem> get() =
        gson.fromJson(
            gson.toJson(data),
            object : TypeToken<List<GetCarByDeptItem>>() {}.type
        ) ?: listOf()
}
