/*
 * Holds the results of several remote requests as one immutable value, in which each field stays
 * null until its data is set.
 */
package tw.selnevio.tgcar.main.other

import tw.selnevio.tgcar.data.remote.response.CleanTeamContactItem
import tw.selnevio.tgcar.data.remote.response.GetNewsAreaGroupData
import tw.selnevio.tgcar.data.remote.response.MESItem

/**
 * With every field defaulting to null, OtherUiState() gives the empty state.
 */
data class OtherUiState (
    val getContactData : List<CleanTeamContactItem>? = null,
    val sendIdeaToClean2Data: List<MESItem>? = null,
    val cleanAreaFileChk2Data: String? = null,
    val setNewsArea: String? = null,
    val getNewsAreaGroupData : GetNewsAreaGroupData? = null,
    val setNOPUSH: String? = null,
    val getNOPUSH: String? = null,
)
