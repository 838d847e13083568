/*
 * Holds one entry of a Gson-decoded reply, each upper-case JSON key bound to a property through
 * SerializedName; every field is a String, coordinates included, except WEEKDATA, which becomes a
 * list of WeekData.
 */
package tw.selnevio.tgcar.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields reflectively, so a key missing from the JSON can leave null in a
 * non-null property.
 */
data class GetFavoriteWeekItem (
    @SerializedName("SEQ")      val seq: String,
    @SerializedName("ADSTR")    val adstr: String,
    @SerializedName("NEWSEQ")   val newSeq: String,
    @SerializedName("AREA")     val area: String,
    @SerializedName("TIME")     val time: String,
    @SerializedName("TITLE")    val title: String,
    @SerializedName("STIME")    val sTime: String,
    @SerializedName("X")        val x: String,
    @SerializedName("Y")        val y: String,
    @SerializedName("CAR")      val car: String,
    @SerializedName("VILLAGE")  val village: String,
    @SerializedName("DATE")     val date: String,
    @SerializedName("TASK")     val task: String,
    @SerializedName("WEEKDATA") val weekData: List<WeekData>
)
