/*
 * Models one festival-area record read by Gson from upper-case JSON keys. Every field is kept as a
 * string, and the class is Parcelable so a record can be passed between Android components.
 */
package tw.selnevio.tgcar.data.remote.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * ADSTR is the only field that may be null, and it defaults to null when the constructor is called
 * without it.
 */
@Parcelize
data class GetFestivalAreaDataItem(
    @SerializedName("SEQ")
    val seq: String,
    @SerializedName("AREA")
    val area: String,
    @SerializedName("VILLAGE")
    val village: String,
    @SerializedName("CAPTION")
    val caption: String,
    @SerializedName("X")
    val x: String,
    @SerializedName("Y")
    val y: String,
    @SerializedName("DATE")
    val date: String,
    @SerializedName("TASK")
    val task: String,
    @SerializedName("ARRTIME")
    val arrTime: String,
    @SerializedName("PNTMSG")
    val pntMsg: String,
    @SerializedName("CAR")
    val car: String,
    @SerializedName("RECAR")
    val reCar: String,
    @SerializedName("RCY")
    val rcy: String,
    @SerializedName("ADSTR")
    val adStr: String? = null
) : Parcelable
