/*
 * Turns three repository calls (user id lookup, push token registration, service link lookup) into
 * updates of one MainUiState flow that the screen observes. Each fetch runs in viewModelScope and
 * wraps the call in emitLoading(true) and emitLoading(false). A Success whose result is true
 * copies data into the state, while a false result or a Failure is reported through emitMsg
 * instead. The clear methods set one field back to null and leave every other field as it was.
 */
package tw.selnevio.tgcar.main

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tw.selnevio.tgcar.base.BaseViewModel
import tw.selnevio.tgcar.data.local.SharePreference
import tw.selnevio.tgcar.data.remote.ResourceState
import tw.selnevio.tgcar.data.remote.response.toOtherLinkData
import tw.selnevio.tgcar.data.repo.MainRepo

class MainViewModel(
    private val mainRepo: MainRepo
) : BaseViewModel() {

    /**
     * Only this class writes the mutable flow; callers read the read-only mainUiState view. Each
     * write uses update with copy, so the fields set by one call survive later calls that change
     * other fields.
     */
    private val _mainUiState = MutableStateFlow(MainUiState())
    val mainUiState: StateFlow<MainUiState> = _mainUiState.asStateFlow()

    fun getUid(): Job = viewModelScope.launch {
        emitLoading(true)

        when (val mGetUid = mainRepo.getUid()) {
            is ResourceState.Success -> {
                val getUidResponse = mGetUid.value

                Log.e("devlog-getUid", "$getUidResponse")

                if (getUidResponse.result) {
                    // Only the first element of data is read, and its uid is saved under the key
                    // "uid" as well as placed in the state.
                    SharePreference.storeString("uid", getUidResponse.data[0].uid) //存UID

                    _mainUiState.update {
                        it.copy(getUidData = getUidResponse.data[0].uid)
                    }

                } else {
                    emitMsg(msg = getUidResponse.errorMessage)
                }
            }

            is ResourceState.Failure -> {
                // The error string is appended after a fixed prefix, the same pattern that
                // setUidReg and getOtherLink follow.
                emitMsg(msg = "取得使用者編號(UID)失敗：${mGetUid.errorString}")
            }
        }

        // No branch returns early, so loading is switched off after a success, a false result or a
        // failure alike.
        emitLoading(false)
    }

    fun setUidReg(token: String): Job = viewModelScope.launch {
        emitLoading(true)

        when (val mSetUidReg = mainRepo.setUidReg(token)) {
            is ResourceState.Success -> {
                val setUidRegResponse = mSetUidReg.value

                Log.e("devlog-setUidReg", "$setUidRegResponse")

                if (setUidRegResponse.result) {
                    _mainUiState.update {
                        // Unlike getUid, this keeps the whole response object in the state and
                        // stores nothing in SharePreference.
                        it.copy(setUidRegData = setUidRegResponse)
                    }

                } else {
                    emitMsg(msg = setUidRegResponse.errorMessage)
                }
            }

            is ResourceState.Failure -> {
                emitMsg(msg = "設定或同步裝置推播的TOKEN(REG)失敗：${mSetUidReg.errorString}")
            }
        }

        emitLoading(false)
    }

    /**
     * 取得【其他服務】內分日回收、空氣品質、大宗垃圾清運 網址連結
     * **/
    fun getOtherLink(): Job = viewModelScope.launch {
        emitLoading(true)

        when (val mOtherLink = mainRepo.getOtherLink()) {
            is ResourceState.Success -> {
                val otherLinkResponse = mOtherLink.value

                Log.e("devlog-getOtherLink", "$otherLinkResponse")

                if (otherLinkResponse.result) {
                    // toOtherLinkData maps the response into the type that the state holds before
                    // it is stored.
                    _mainUiState.update {
                        it.copy(
                            getOtherLinkData = otherLinkResponse.toOtherLinkData()
                        )
                    }

                } else {
                    emitMsg(msg = otherLinkResponse.errorMessage)
                }
            }

            is ResourceState.Failure -> {
                emitMsg(msg = "取得【其他服務】內分日回收、空氣品質、大宗垃圾清運 網址連結失敗：${mOtherLink.errorString}")
            }
        }

        emitLoading(false)
    }

    /**
     * copy changes only getUidData here, so the other state fields keep their values.
     */
    fun clearGetUidData(): Job = viewModelScope.launch {
        _mainUiState.update {
            it.copy(
                getUidData = null
            )
        }
    }

    fun clearSetUidRegData(): Job = viewModelScope.launch {
        _mainUiState.update {
            it.copy(
                setUidRegData = null
            )
        }
    }

}
