/*
 * Describes one car entry decoded by Gson from upper-case JSON keys; Parcelize generates the
 * Parcelable code, so an instance can travel in an Intent or Bundle.
 */
package tw.selnevio.tgcar.data.remote.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetFavoritesCarListItem (
    @SerializedName("CAR_LIC")  val carLic: String,
    @SerializedName("AREA")     val area: String,
    @SerializedName("DAY")      val day: String,
    @SerializedName("CARSTATUS")val carStatus: String,
    @SerializedName("X")        val x: String,
    @SerializedName("Y")        val y: String,
    @SerializedName("QCAR_LIC") val qCarLic: String,
    @SerializedName("CAR")      val car: String,
    @SerializedName("RCAR")     val rCar: String
    ): Parcelable
