/*
 * Holds one favorites entry that Gson fills from the JSON keys named in @SerializedName, and that
 * can also be passed through an Android Parcel. writeToParcel writes the 22 fields as strings in
 * declaration order, and the private constructor reads them back in that same order. The two lists
 * must stay in step whenever a field is added, removed or moved. carLoc and rcarLoc are the only
 * fields that may be null.
 */
package tw.selnevio.tgcar.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetFavoritesItem(
    @SerializedName("SEQ") val seq: String,
    @SerializedName("ADSTR") val adstr: String,
    @SerializedName("NEWSEQ") val newseq: String,
    @SerializedName("AREA") val area: String,
    @SerializedName("VILLAGE") val village: String,
    @SerializedName("CAPTION") val caption: String,
    @SerializedName("X") val x: String,
    @SerializedName("Y") val y: String,
    @SerializedName("DATE") val date: String,
    @SerializedName("TASK") val task: String,
    @SerializedName("ARRTIME") val arrTime: String,
    @SerializedName("PNTMSG") val pntMsg: String,
    @SerializedName("CAR") val car: String,
    @SerializedName("RECAR") val reCar: String,
    @SerializedName("RCY") val rcy: String,
    @SerializedName("RCAR") val rcar: String,
    @SerializedName("RTIME") val rtime: String,
    @SerializedName("GCY") val gcy: String,
    @SerializedName("RERCAR") val rerCar: String,
    @SerializedName("CARLOC") val carLoc: String?,
    @SerializedName("RCARLOC") val rcarLoc: String?,
    @SerializedName("TIME") val time: String,
) : Parcelable {

    /**
     * Reads the strings in the exact order writeToParcel writes them; a mismatch shifts every
     * later value into the wrong field. Only the 20th and 21st reads (carLoc, rcarLoc) skip !!, so
     * a null string at any other position throws NullPointerException.
     */
    private constructor(parcel: Parcel) : this(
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
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(seq)
        parcel.writeString(adstr)
        parcel.writeString(newseq)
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
        parcel.writeString(rcar)
        parcel.writeString(rtime)
        parcel.writeString(gcy)
        parcel.writeString(rerCar)
        // writeString accepts null, so these two nullable fields are written as-is and read back
        // without !!.
        parcel.writeString(carLoc)
        parcel.writeString(rcarLoc)
        parcel.writeString(time)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so it becomes the static CREATOR field that Android looks up
     * to rebuild instances; createFromParcel delegates to the private constructor.
     */
    companion object CREATOR : Parcelable.Creator<GetFavoritesItem> {
        override fun createFromParcel(parcel: Parcel): GetFavoritesItem {
            return GetFavoritesItem(parcel)
        }

        override fun newArray(size: Int): Array<GetFavoritesItem?> {
            return arrayOfNulls(size)
        }
    }
}
