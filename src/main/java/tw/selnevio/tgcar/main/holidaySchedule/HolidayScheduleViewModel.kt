/*
 * Fetches holiday schedule data through the repository and publishes each result into one
 * immutable UI state flow. Each fetch launches a coroutine that turns loading on and awaits the
 * repo call. It stores data only when the response's result flag is true; otherwise it reports the
 * server's error message or a failure message through emitMsg. The clear functions reset single
 * fields to null, so each field can be consumed and dropped on its own.
 */
package tw.selnevio.tgcar.main.holidaySchedule

import android.util.Log

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import tw.selnevio.tgcar.base.BaseViewModel
import tw.selnevio.tgcar.data.remote.ResourceState
import tw.selnevio.tgcar.data.repo.HolidayScheduleRepo

class HolidayScheduleViewModel(private val holidayScheduleRepo: HolidayScheduleRepo) :
    BaseViewModel() {
    /**
     * This is the private mutable backing for the public flow. Each update copies the current
     * state and changes one field, so fetches and clears for different fields never overwrite one
     * another.
     */
    private val _holidayScheduleUiState = MutableStateFlow(HolidayScheduleUiState())
    val holidayScheduleUiState: StateFlow<HolidayScheduleUiState> =
        _holidayScheduleUiState.asStateFlow()

    fun getFestivalMsg() = viewModelScope.launch {
        emitLoading(true)
        when (val state = holidayScheduleRepo.getFestivalMsg()) {
            is ResourceState.Success -> {
                state.let { success ->
                    Log.e("dev-getFestivalMsg", success.value.toString())
                    // A false result is a server-side rejection: the state keeps its previous
                    // value and the user sees errorMessage instead.
                    if (success.value.result) {
                        _holidayScheduleUiState.update {
                            it.copy(
                                getFestivalMsgData = success.value.data
                            )
                        }
                    } else {
                        emitMsg(msg = success.value.errorMessage)
                    }
                }
            }

            is ResourceState.Failure -> {
                state.let { failure ->
                    emitMsg(msg = "取得國定假日班表內頁訊息失敗：${failure.errorString}")
                }
            }
        }
        // This runs after both the Success and Failure branches, so loading is switched off after
        // data, rejection or transport failure alike.
        emitLoading(false)
    }

    fun festivalFileChk2(area: String) = viewModelScope.launch {
        emitLoading(true)
        // The area string goes to the repo unchanged, and the returned data string is stored
        // as-is.
        when (val state = holidayScheduleRepo.festivalFileChk2(area)) {
            is ResourceState.Success -> {
                state.let { success ->
                    Log.e("dev-festivalFileChk2", success.value.toString())
                    if (success.value.result) {
                        _holidayScheduleUiState.update {
                            it.copy(
                                festivalFileChk2Data = success.value.data
                            )
                        }
                    } else {
                        emitMsg(msg = success.value.errorMessage)
                    }
                }
            }

            is ResourceState.Failure -> {
                state.let { failure ->
                    emitMsg(msg = "國定假日區隊班表下載失敗：${failure.errorString}")
                }
            }
        }
        emitLoading(false)
    }

    fun getFestivalAreaData(area: String) = viewModelScope.launch {
        emitLoading(true)
        // This fetch has the same shape as the other two: on success the list replaces
        // getFestivalAreaData whole, and it is not merged with earlier areas.
        when (val state = holidayScheduleRepo.getFestivalAreaData(area)) {
            is ResourceState.Success -> {
                state.let { success ->
                    Log.e("dev-getFestivalAreaData", success.value.toString())
                    if (success.value.result) {
                        _holidayScheduleUiState.update {
                            it.copy(
                                getFestivalAreaData = success.value.data
                            )
                        }
                    } else {
                        emitMsg(msg = success.value.errorMessage)
                    }
                }
            }

            is ResourceState.Failure -> {
                state.let { failure ->
                    emitMsg(msg = "取得國清週某區的定點資訊(圖台)失敗：${failure.errorString}")
                }
            }
        }
        emitLoading(false)
    }

    /**
     * Resetting to null returns the field to its initial state. A later result equal to the old
     * one then still counts as a change, because StateFlow skips emitting values equal to the
     * current one.
     */
    fun clearGetFestivalMsgData() = viewModelScope.launch {
        _holidayScheduleUiState.update {
            it.copy(
                getFestivalMsgData = null
            )
        }
    }

    fun clearFestivalFileChk2Data() = viewModelScope.launch {
        _holidayScheduleUiState.update {
            it.copy(
                festivalFileChk2Data = null
            )
        }
    }

    fun clearGetFestivalAreaData() = viewModelScope.launch {
        _holidayScheduleUiState.update {
            it.copy(
                getFestivalAreaData = null
            )
        }
    }
}
