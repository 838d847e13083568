/*
 * One DATA entry of the car-by-department reply, holding the CL and DL strings.
 */
package tw.selnevio.tgcar.data.remote.response

import com.google.gson.annotations.SerializedName

data class GetCarByDeptItem(
    @SerializedName("CL")
    val cl: String,
    @SerializedName("DL")
    val dl: String
)
