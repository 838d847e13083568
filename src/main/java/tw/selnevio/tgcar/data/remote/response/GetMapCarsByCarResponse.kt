/*
 * Models the reply holding real-time car positions: Gson fills CARDATA, MSG and STATUS, and
 * callers read them through ConvertDataListResponse, where result tests STATUS, errorMessage
 * returns MSG and convertData yields the items.
 */
package tw.selnevio.tgcar.data.remote.response

import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

/**
 * 依車提供車種車位即時座標
 */
data class GetMapCarsByCarResponse(
    @SerializedName("CARDATA") val data: List<GetMapCarsByCarItem>,
    @SerializedName("MSG") var msg: String,
    @SerializedName("STATUS") var status: String
) : ConvertDataListResponse<GetMapCarsByCarItem> {
    override val convertData: List<GetMapCarsByCarItem> get() {
        // Serializes data back to JSON and parses it with a TypeToken, so the list is rebuilt with
        // its element type; if parsing yields null, an empty list is returned instead.
        return gson.fromJson<List<GetMapCarsByCarItem>>(
            gson.toJson(data),
            object : TypeToken<List<GetMapCarsByCarItem>>() {}.type
        ) ?: listOf()
    }

    /**
     * Only the exact string "1" counts as success, so "0", " 1" or any other value gives false.
     */
    override val result: Boolean get() = status=="1"

    override val errorMessage: String get() = msg

}

/**
 * Three sample items that need no server; two share carId KEU-6278, so one car may appear more
 * than once.
 */
val fakeGetMapCarsByCarList = listOf(
    GetMapCarsByCarItem(
        carId = "KEU-6278",
        arrow = "01",
        address = "潭子區隊",
        time = "2024-12-24 13:10:29",
        longitude = "120.703698",
        latitude = "24.214814",
        status = "g",
        morning = "1",
        afternoon = "1",
        night = "0",
        nextLocation = "目前空白",
        sTime = "13:10:29"
    ),
    GetMapCarsByCarItem(
        carId = "KEU-6278",
        arrow = "05",
        address = "西屯區隊",
        time = "2024-12-24 12:45:10",
        longitude = "120.640529",
        latitude = "24.162510",
        status = "r",
        morning = "1",
        afternoon = "0",
        night = "1",
        nextLocation = "目前空白",
        sTime = "12:45:10"
    ),
    GetMapCarsByCarItem(
        carId = "KEE-6905",
        arrow = "03",
        address = "北區隊",
        time = "2024-12-24 11:30:00",
        longitude = "120.684768",
        latitude = "24.157289",
        status = "g",
        morning = "0",
        afternoon = "0",
        night = "0",
        nextLocation = "目前空白",
        sTime = "11:30:00"
    )
)
