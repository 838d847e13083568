/*
 * Turns one SEQ row of seven G/R column pairs into a table of GarbageSchedule rows. toScheduleList
 * pairs each column with a weekday name in column order, then puts a header row first, giving
 * eight rows.
 */
package tw.selnevio.tgcar.data.remote.response

import com.google.gson.annotations.SerializedName

data class GetNodeSch2Item(@SerializedName("SEQ")
                           val seq: String,
                           @SerializedName("G1")
                           val g1: String,
                           @SerializedName("R1")
                           val r1: String,
                           @SerializedName("G2")
                           val g2: String,
                           @SerializedName("R2")
                           val r2: String,
                           @SerializedName("G3")
                           val g3: String,
                           @SerializedName("R3")
                           val r3: String,
                           @SerializedName("G4")
                           val g4: String,
                           @SerializedName("R4")
                           val r4: String,
                           @SerializedName("G5")
                           val g5: String,
                           @SerializedName("R5")
                           val r5: String,
                           @SerializedName("G6")
                           val g6: String,
                           @SerializedName("R6")
                           val r6: String,
                           @SerializedName("G7")
                           val g7: String,
                           @SerializedName("R7")
                           val r7: String) {
    fun toScheduleList(): List<GarbageSchedule> {
        // Weekday labels run Monday to Sunday, so index 0 pairs with G1/R1 and index 6 with G7/R7.
        val weeks = listOf("一", "二", "三", "四", "五", "六", "日")
        val g = listOf(g1, g2, g3, g4, g5, g6, g7)
        val r = listOf(r1, r2, r3, r4, r5, r6, r7)

        return mutableListOf<GarbageSchedule>().apply {
            // Each index builds one row from the same position in weeks, g and r; all three lists
            // have seven entries, so no day is skipped.
            addAll(weeks.indices.map { index ->
                GarbageSchedule(
                        weeks[index],
                        g[index],
                        r[index]
                )
            })

            // The header is inserted at index 0 after the day rows are added, so the list ends up
            // as the header followed by the seven days.
            val firstItem = GarbageSchedule("星期", "一般垃圾", "資源回收")
            add(0, firstItem)
        }
    }
}
