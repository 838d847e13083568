/*
 * Turns a comma-separated district string into district items that all share one checked flag.
 */
@file:JvmName("GetNewsAreaResponseKt")

package tw.selnevio.tgcar.data.remote.response

import tw.selnevio.tgcar.data.local.SharePreference

// 以逗號分隔的字串 -> List<DistrictItem>
fun GetNewsAreaGroupData.toDistrictItemList(): List<SharePreference.DistrictItem> {
    // Items are checked only when noPush is "0"; for example, " A, ,B" yields A and B.
    val isChecked = this.noPush == "0"
    return this.data.split(",")
        .map { it.trim() }
        .filter { it.isNotEmpty() }
        .map { SharePreference.DistrictItem(it, isChecked) }
}
