/*
 * Carries one stop from the route-clearance reply, with every field read as a string from its JSON
 * key, and implements Parcelable so an item can travel inside an Android Bundle or Intent.
 * writeToParcel and the Parcel constructor must keep the same field order, because a parcel stores
 * values by position, not by name; CREATOR is what the framework uses to rebuild items.
 */
package tw.selnevio.tgcar.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RouteClearNewItem(
    @SerializedName("TITLE") val title: String,
    @SerializedName("TIME") val time: String,
    @SerializedName("SEQ") val seq: String,
    @SerializedName("X") val x: String,
    @SerializedName("Y") val y: String,
    @SerializedName("DMSG") val dmsg: String,
    @SerializedName("DTYPE") val dtype: String,
    @SerializedName("PN") val pn: String,
    @SerializedName("NEWSEQ") val newSeq: String,
    @SerializedName("DATE") val date: String? = null,
    @SerializedName("ADSTR") val adStr: String,
    @SerializedName("FE") val isFavorite: String
):Parcelable {
    /**
     * Reads the twelve strings in the same order writeToParcel writes them; only date may be null,
     * and a null in any other position throws NullPointerException through the !! assertions.
     */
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
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(time)
        parcel.writeString(seq)
        parcel.writeString(x)
        parcel.writeString(y)
        parcel.writeString(dmsg)
        parcel.writeString(dtype)
        parcel.writeString(pn)
        parcel.writeString(newSeq)
        parcel.writeString(date)
        parcel.writeString(adStr)
        parcel.writeString(isFavorite)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RouteClearNewItem> {
        override fun createFromParcel(parcel: Parcel): RouteClearNewItem {
            return RouteClearNewItem(parcel)
        }

        override fun newArray(size: Int): Array<RouteClearNewItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteClearNewItem> = Creator()
    }
}
