/*
 * Holds the three holiday schedule results; a null field means not yet loaded or cleared by the
 * ViewModel.
 */
package tw.selnevio.tgcar.main.holidaySchedule

import tw.selnevio.tgcar.data.remote.response.GetFestivalAreaDataItem
import tw.selnevio.tgcar.data.remote.response.MSGItem

data class HolidayScheduleUiState(
    val getFestivalMsgData: List<MSGItem>? = null,
    val festivalFileChk2Data: String? = null,
    val getFestivalAreaData: List<GetFestivalAreaDataItem>? = null
)
