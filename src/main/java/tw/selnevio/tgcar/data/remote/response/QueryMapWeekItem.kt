/*
 * Holds one record parsed by Gson, with each constructor property bound to an upper-case JSON key,
 * and makes it Parcelable so Android can pass it between components. writeToParcel and the Parcel
 * constructor form a matched pair that must stay in the same field order, and CREATOR rebuilds
 * instances through that constructor.
 */
package tw.selnevio.tgcar.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Only arrTime and remainingSeconds are mutable, and carLoc and rCarLoc are the only nullable
 * strings. remainingSeconds has no JSON key and defaults to 20 when built from Kotlin.
 */
data class QueryMapWeekItem(
    @SerializedName("SEQ") val seq: String,
    @SerializedName("ADSTR") val adStr: String,
    @SerializedName("NEWSEQ") val newSeq: String,
    @SerializedName("AREA") val area: String,
    @SerializedName("VILLAGE") val village: String,
    @SerializedName("CAPTION") val caption: String,
    @SerializedName("X") val x: String,
    @SerializedName("Y") val y: String,
    @SerializedName("DATE") val date: String,
    @SerializedName("TASK") val task: String,
    @SerializedName("ARRTIME") var arrTime: String,
    @SerializedName("PNTMSG") val pntMsg: String,
    @SerializedName("CAR") val car: String,
    @SerializedName("RECAR") val reCar: String,
    @SerializedName("RCY") val rcy: String,
    @SerializedName("RCAR") val rCar: String,
    @SerializedName("RTIME") val rTime: String,
    @SerializedName("GCY") val gcy: String,
    @SerializedName("RERCAR") val rerCar: String,
    @SerializedName("CARLOC") val carLoc: String?,
    @SerializedName("RCARLOC") val rCarLoc: String?,
    var remainingSeconds: Int = 20) : Parcelable {

    // Reads fields in the same order writeToParcel writes them
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    )

    /**
     * Writes the nineteen non-null strings, then the two nullable ones, then the Int. A new field
     * must go at the same position here and in the Parcel constructor. The constructor's !! throws
     * if any of the first nineteen slots reads back null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(seq)
        parcel.writeString(adStr)
        parcel.writeString(newSeq)
        parcel.writeString(area)
        parcel.writeString(village)
        parcel.writeString(caption)
        parcel.writeString(x)
        parcel.writeString(y)
        parcel.writeString(date)
        parcel.writeString(task)
        parcel.writeString(arrTime)
        parcel.writeString(pntMsg)
        parcel.writeString(car)
        parcel.writeString(reCar)
        parcel.writeString(rcy)
        parcel.writeString(rCar)
        parcel.writeString(rTime)
        parcel.writeString(gcy)
        parcel.writeString(rerCar)
        parcel.writeString(carLoc)
        parcel.writeString(rCarLoc)
        // Written last as an Int, so the constructor's final readInt picks it up.
        parcel.writeInt(remainingSeconds)
    }

    /**
     * Returning 0 means no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the static field Android looks up for unparcelling exists
     * on the class.
     */
    companion object CREATOR : Parcelable.Creator<QueryMapWeekItem> {
        override fun createFromParcel(parcel: Parcel): QueryMapWeekItem {
            return QueryMapWeekItem(parcel)
        }

        /**
         * Returns size nulls for the caller to fill.
         */
        override fun newArray(size: Int): Array<QueryMapWeekItem?> {
            return arrayOfNulls(size)
        }
    }

}
