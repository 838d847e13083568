/*
 * Wraps the map query reply: the item list, route lines, area center coordinates, a congestion
 * note, a message and a status string. Through ConvertDataListResponse it reports success from the
 * status, uses the message as the error text and hands out a converted copy of the items.
 * Extension code maps weekly query items into the same item type, and a fixed sample list supplies
 * items.
 */
package tw.selnevio.tgcar.data.remote.response

import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

/**
 * 大型車半小時定位資訊查詢
 */
data class CarQueryMapResponse(
    /** 車輛清單 */
    @SerializedName("DATA")
    val data: List<CarQueryMapItem>,
    @SerializedName("RLINE")
    val rline: List<RouteLine>,
    @SerializedName("CARAREA")
    val carArea: String,
    /** 所選車輛區域範圍中心點X座標 */
    @SerializedName("CX")
    val cx: String,
    /** 所選車輛區域範圍中心點Y座標 */
    @SerializedName("CY")
    val cy: String,
    /** 「黃線部分內容」/ 壅塞路段簡單說明文字內容 */
    @SerializedName("routeClear")
    val routeClear: String,
    /** 資訊內容 */
    @SerializedName("MSG")
    var msg: String,
    /** 結果狀態。1：有回傳，0：無資料，-1：無資料 */
    @SerializedName("STATUS")
    var status: String
) : ConvertDataListResponse<CarQueryMapItem> {

    /**
     * Only the exact string "1" counts as success, so "0", "-1" or any other value all give false.
     */
    override val result: Boolean
        get() = status == "1"
    override val errorMessage: String
        get() = msg
    /**
     * Round-trips data through JSON and parses it back with a TypeToken, because the generic list
     * type is erased at runtime. Each read builds fresh item objects, so changing arrTime or
     * remainingSeconds on them does not touch data. If the JSON parses to null, the result is an
     * empty list.
     */
    override val convertData: List<CarQueryMapItem>
        get() = gson.fromJson<List<CarQueryMapItem>>(
            gson.toJson(data),
            object : TypeToken<List<CarQueryMapItem>>() {}.type
        ) ?: emptyList()
}

/**
 * Copies a weekly item field by field. The two nullable location fields become empty strings, and
 * remainingSeconds is carried over rather than reset to the default of 20.
 */
fun QueryMapWeekItem.toCarQueryMapItem(): CarQueryMapItem {
    // The arguments are positional, so their order must match the constructor exactly. Swapping
    // two neighbouring String fields would still compile but store the values under the wrong
    // names.
    return CarQueryMapItem(
        seq,
        adStr,
        newSeq,
        area,
        village,
        caption,
        x,
        y,
        date,
        task,
        arrTime,
        pntMsg,
        car,
        reCar,
        rcy,
        rCar,
        rTime,
        gcy,
        rerCar,
        carLoc ?: "",
        rCarLoc ?: "",
        remainingSeconds,
    )
}
/**
 * Sample items with fixed values. newSeq is seq followed by adStr, e.g. "1001" + "潭子區中山路一段100號 上午".
 * remainingSeconds is omitted, so its default applies.
 */
val fakeCarQueryMapList = listOf(
    CarQueryMapItem(
        seq = "1001",
        adStr = "潭子區中山路一段100號 上午",
        newSeq = "1001潭子區中山路一段100號 上午",
        area = "潭子區",
        village = "東寶里",
        caption = "潭子清運點",
        x = "120.903698",
        y = "24.214814",
        date = "08:30~08:35",
        task = "垃圾",
        arrTime = "08:31",
        pntMsg = "約1分鐘抵達",
        car = "KEU-6278",
        reCar = "",
        rcy = "三",
        rCar = "R-1234",
        rTime = "09:00~09:05",
        gcy = "二",
        rerCar = "",
        carLocation = "潭子區隊",
        rCarLocation = "潭子資源回收站",
    ),
    CarQueryMapItem(
        seq = "1002",
        adStr = "西屯區台灣大道四段600號 下午",
        newSeq = "1002西屯區台灣大道四段600號 下午",
        area = "西屯區",
        village = "惠來里",
        caption = "西屯回收點",
        x = "120.740529",
        y = "24.162510",
        date = "14:10~14:15",
        task = "回收",
        arrTime = "14:12",
        pntMsg = "約2分鐘抵達",
        car = "KEU-6278",
        reCar = "KEU-9999",
        rcy = "五",
        rCar = "R-5678",
        rTime = "14:00~14:05",
        gcy = "四",
        rerCar = "R-5679",
        carLocation = "西屯區隊",
        rCarLocation = "西屯回收處",
    ),
    CarQueryMapItem(
        seq = "1003",
        adStr = "北區學士路200號 晚上",
        newSeq = "1003北區學士路200號 晚上",
        area = "北區",
        village = "賴厝里",
        caption = "北區垃圾點",
        x = "120.884768",
        y = "24.157289",
        date = "19:20~19:25",
        task = "垃圾",
        arrTime = "19:22",
        pntMsg = "清運中",
        car = "KEE-6905",
        reCar = "",
        rcy = "日",
        rCar = "",
        rTime = "",
        gcy = "六",
        rerCar = "",
        carLocation = "北區隊",
        rCarLocation = "",
    )
)
