package tw.selnevio.tgcar.data.remote.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
  車輛查詢
 */
@Parcelize
data class CarQueryMapItem(
    @SerializedName("SEQ")
    val seq: String,
    /** 地址 */
    @SerializedName("ADSTR")
    val adStr: String,
    @SerializedName("NEWSEQ")
    val newSeq: String,
    /** 區 */
    @SerializedName("AREA")
    val area: String,
    /** 里 */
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
    /** 到達時間 */
    @SerializedName("ARRTIME")
    var arrTime: String,
    /** 資訊 */
    @SerializedName("PNTMSG")
    val pntMsg: String,
    /** 清潔隊 */
    @SerializedName("CAR")
    val car: String,
    @SerializedName("RECAR")
    val reCar: String,
    /** 下一站 清運車 */
    @SerializedName("RCY")
    val rcy: String,
    @SerializedName("RCAR")
    val rCar: String,
    /** 預抵下一站時間 */
    @SerializedName("RTIME")
    val rTime: String,
    @SerializedName("GCY")
    val gcy: String,
    /** 下一站 清潔隊 */
    @SerializedName("RERCAR")
    val rerCar: String,
    /** 車輛位置 */
    @SerializedName("CARLOC")
    val carLocation: String,
    /** 下一站位置 */
    @SerializedName("RCARLOC")
    val rCarLocation: String,
    /** 剩餘秒數 */
    var remainingSeconds: Int = 20
) : Parcelable
