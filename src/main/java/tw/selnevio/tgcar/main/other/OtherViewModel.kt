/*
 * Runs each OtherRepo request in a coroutine on viewModelScope and folds the outcome into one
 * OtherUiState exposed as a StateFlow. Every request method follows the same path. It turns
 * loading on, awaits the repo, and on a ResourceState.Success whose result flag is true copies the
 * payload into that request's own field of the state. A false flag sends the server's errorMessage
 * through emitMsg, and a Failure sends a fixed prefix plus errorString. Loading is turned off
 * after either branch, and the clear methods null single fields so a result is consumed once.
 */
package tw.selnevio.tgcar.main.other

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
import tw.selnevio.tgcar.data.remote.response.GetNewsAreaGroupData
import tw.selnevio.tgcar.data.repo.OtherRepo

class OtherViewModel(private val otherRepo: OtherRepo) : BaseViewModel() {

    /**
     * Only this class writes the state; screens see the read-only view below, so every change goes
     * through the update calls here.
     */
    private val _otherUiState: MutableStateFlow<OtherUiState> = MutableStateFlow(OtherUiState())
    val otherUiState: StateFlow<OtherUiState> = _otherUiState.asStateFlow()

    /**
     * Fetches the cleaning-team contact list and stores it in getContactData; the returned Job
     * lets a caller cancel or join the request.
     */
    fun getContact(): Job = viewModelScope.launch {
        // Set before the suspending repo call so the screen can show progress for the whole wait.
        emitLoading(true)
        when (val data = otherRepo.getContact()) {
            is ResourceState.Success -> {
                // run makes the response the receiver, so result, errorMessage and noPush resolve
                // to its fields; this.data must be qualified because the local val named data, the
                // ResourceState, would otherwise shadow the response's data field.
                data.value.run {
                    Log.e("stan-getContact", this.toString())
                    if (result) {
                        // update retries its lambda until the compare-and-set succeeds, and copy
                        // keeps every other field, so concurrent requests writing different fields
                        // do not overwrite each other.
                        _otherUiState.update { it.copy(getContactData = this.data) }
                    } else {
                        emitMsg(msg = errorMessage)
                    }
                }
            }
            is ResourceState.Failure -> {
                emitMsg(msg = "取得各區清潔隊聯絡方式失敗：${data.errorString}")
            }
        }
        // Reached after both when branches, so loading is cleared on success, on a false result
        // flag and on Failure alike.
        emitLoading(false)
    }

    /**
     * Submits a feedback message; the seven strings are forwarded to the repo in exactly this
     * order, so callers must keep positions aligned.
     */
    fun sendIdeaToClean2(
        category: String,
        area: String,
        email: String,
        name: String,
        tel: String,
        title: String,
        content: String
    ): Job = viewModelScope.launch {
        emitLoading(true)
        when (val data = otherRepo.sendIdeaToClean2(
            category, area, email, name, tel, title, content
        )) {
            is ResourceState.Success -> {
                data.value.run {
                    Log.e("stan-sendIdeaToClean2", this.toString())
                    // The stored value stays in sendIdeaToClean2Data until
                    // clearSendIdeaToClean2Data nulls it.
                    if (result) {
                        _otherUiState.update {
                            it.copy(
                                sendIdeaToClean2Data = this.data
                            )
                        }
                    } else {
                        emitMsg(msg = errorMessage)
                    }
                }
            }
            is ResourceState.Failure -> {
                emitMsg(msg = "回傳意見回饋失敗：${data.errorString}")
            }
        }
        emitLoading(false)
    }

    /**
     * Checks or fetches the schedule file for one area and stores the answer in
     * cleanAreaFileChk2Data.
     */
    fun cleanAreaFileChk2(
        area: String
    ): Job = viewModelScope.launch {
        emitLoading(true)
        when (val data = otherRepo.cleanAreaFileChk2(
            area
        )) {
            is ResourceState.Success -> {
                data.value.run {
                    Log.e("stan-cleanAreaFileChk2", this.toString())
                    if (result) {
                        _otherUiState.update {
                            it.copy(
                                cleanAreaFileChk2Data = this.data
                            )
                        }
                    } else {
                        emitMsg(msg = errorMessage)
                    }
                }
            }
            is ResourceState.Failure -> {
                emitMsg(msg = "區隊班表下載失敗：${data.errorString}")
            }
        }
        emitLoading(false)
    }

    /**
     * Saves the chosen news area; the default argument is passed to the repo unchanged.
     */
    fun setNewsArea(
        area: String = ""
    ): Job = viewModelScope.launch {
        emitLoading(true)
        when (val data = otherRepo.setNewsArea(
            area
        )) {
            is ResourceState.Success -> {
                data.value.run {
                    Log.e("stan-setNewsArea", this.toString())
                    if (result) {
                        _otherUiState.update {
                            it.copy(
                                setNewsArea = this.data
                            )
                        }
                    } else {
                        emitMsg(msg = errorMessage)
                    }
                }
            }
            is ResourceState.Failure -> {
                emitMsg(msg = "區域訊息設定失敗：${data.errorString}")
            }
        }
        emitLoading(false)
    }

    fun getNewsArea(
    ): Job = viewModelScope.launch {
        emitLoading(true)
        // Unlike the other requests, the success branch stores two response fields rather than
        // just data.
        when (val data = otherRepo.getNewsArea(
        )) {
            is ResourceState.Success -> {
                data.value.run {
                    Log.e("stan-getNewsArea", this.toString())
                    if (result) {
                        // Packs the area setting and the noPush flag into one GetNewsAreaGroupData
                        // so a collector receives both in a single state emission instead of two
                        // partial ones.
                        GetNewsAreaGroupData(
                            data = this.data,
                            noPush = noPush
                        ).also { groupData ->
                            _otherUiState.update {
                                it.copy(
                                    getNewsAreaGroupData = groupData
                                )
                            }
                        }
                    } else {
                        emitMsg(msg = errorMessage)
                    }
                }
            }
            is ResourceState.Failure -> {
                emitMsg(msg = "取得【區域訊息設定】、【接收訊息推播】的設定值失敗：${data.errorString}")
            }
        }
        emitLoading(false)
    }

    /**
     * Saves the push switch; the default is "1", which the getNOPUSH failure text describes as not
     * receiving latest-news pushes.
     */
    fun setNOPUSH(
        noPush: String = "1"
    ): Job = viewModelScope.launch {
        emitLoading(true)
        when (val data = otherRepo.setNOPUSH(
            noPush
        )) {
            is ResourceState.Success -> {
                data.value.run {
                    Log.e("stan-setNOPUSH", this.toString())
                    if (result) {
                        _otherUiState.update {
                            it.copy(
                                setNOPUSH = this.data
                            )
                        }
                    } else {
                        emitMsg(msg = errorMessage)
                    }
                }
            }
            is ResourceState.Failure -> {
                emitMsg(msg = "接收訊息推播 開關設定設定失敗：${data.errorString}")
            }
        }
        emitLoading(false)
    }

    /**
     * Reads the push switch on its own and stores it in getNOPUSH, separate from the copy bundled
     * by getNewsArea.
     */
    fun getNOPUSH(
    ): Job = viewModelScope.launch {
        emitLoading(true)
        when (val data = otherRepo.getNOPUSH(
        )) {
            is ResourceState.Success -> {
                data.value.run {
                    Log.e("stan-getNOPUSH", this.toString())
                    if (result) {
                        _otherUiState.update {
                            it.copy(
                                getNOPUSH = this.data
                            )
                        }
                    } else {
                        emitMsg(msg = errorMessage)
                    }
                }
            }
            is ResourceState.Failure -> {
                emitMsg(msg = "取得 訊息推播設定 開關設定(1：不接收最新消息推播)失敗：${data.errorString}")
            }
        }
        emitLoading(false)
    }


    /**
     * Nulls the schedule result after the screen has handled it, so a collector that restarts on
     * the next resume sees null and does not act on the old value again.
     */
    fun clearCleanAreaFileChk2Data(): Job = viewModelScope.launch {
        _otherUiState.update {
            it.copy(
                cleanAreaFileChk2Data = null
            )
        }
    }

    /**
     * Same reason as clearCleanAreaFileChk2Data: a handled upload result is not applied again when
     * collection restarts on the next resume.
     */
    fun clearSendIdeaToClean2Data(): Job = viewModelScope.launch {
        _otherUiState.update {
            it.copy(
                sendIdeaToClean2Data = null
            )
        }
    }

    /**
     * Nulls the saved-area result so the confirmation is handled once.
     */
    fun clearSetNewsAreaData(): Job = viewModelScope.launch {
        _otherUiState.update {
            it.copy(
                setNewsArea = null
            )
        }
    }

    /**
     * Nulls the combined area and push data so a re-collecting screen does not refill its controls
     * from a stale copy.
     */
    fun clearGetNewsAreaGroupData(): Job = viewModelScope.launch {
        _otherUiState.update {
            it.copy(
                getNewsAreaGroupData = null
            )
        }
    }

    /**
     * Nulls the push-switch save result so it is handled once.
     */
    fun clearSetNOPUSHData(): Job = viewModelScope.launch {
        _otherUiState.update {
            it.copy(
                setNOPUSH = null
            )
        }
    }

    /**
     * Nulls the fetched push-switch value so a later getNOPUSH result is the next non-null value a
     * collector sees.
     */
    fun clearGetNOPUSHData(): Job = viewModelScope.launch {
        _otherUiState.update {
            it.copy(
                getNOPUSH = null
            )
        }
    }
}
