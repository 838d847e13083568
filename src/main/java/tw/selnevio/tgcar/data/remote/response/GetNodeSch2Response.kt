/*
 * Gson-mapped reply whose convertData turns only the first DATA entry into GarbageSchedule items,
 * and gives an empty list when DATA is empty; result is true only when STATUS equals "1".
 */
package tw.selnevio.tgcar.data.remote.response

import com.google.gson.annotations.SerializedName

data class GetNodeSch2Response(
    @SerializedName("DATA")
    val data: List<GetNodeSch2Item>,
    @SerializedName("MSG")
    var msg: String,
    @SerializedName("STATUS")
    var status: String
):ConvertDataListResponse<GarbageSchedule> {

    override val convertData: List<GarbageSchedule> get() {
        return data.firstOrNull()?.toScheduleList()?:listOf()
    }

    override val result get() = status == "1"

    override val errorMessage get() = msg
}
