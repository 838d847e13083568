/*
 * Holds three strings per entry, with no JSON key annotations.
 */
package tw.selnevio.tgcar.data.remote.response

data class GarbageSchedule(
    val weekDay: String,
    val garbageTime: String,
    val recycleTime: String
)
