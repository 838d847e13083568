/*
 * Wraps the favorites and vehicle-tracking calls of FavoriteRepo for the UI, turning each
 * repository result into either new UI state or a user message. Each request runs in
 * viewModelScope: it shows loading, awaits the repository, then branches on the ResourceState and
 * on the response's result flag, and finally hides loading. Successful data lands in one field of
 * a single FavoriteUiState held in a MutableStateFlow, and each field has a matching clear method
 * that sets it back to null. Loading and message output go through emitLoading and emitMsg
 * inherited from BaseViewModel.
 */
package tw.selnevio.tgcar.main.favorite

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
import tw.selnevio.tgcar.data.remote.response.BaseResponse
import tw.selnevio.tgcar.data.remote.response.GetFavoriteWeekResponse
import tw.selnevio.tgcar.data.remote.response.GetFavoritesCarListResponse
import tw.selnevio.tgcar.data.remote.response.GetFavoritesResponse
import tw.selnevio.tgcar.data.repo.FavoriteRepo

/**
 * All network access goes through the injected favoriteRepo; this class only keeps the latest
 * outcome of each call and the loading/message side effects.
 */
class FavoriteViewModel(
    private val favoriteRepo: FavoriteRepo
) : BaseViewModel() {
    /**
     * Single source of UI state; the public favoriteUiState exposes it read-only, so only this
     * class can change it.
     */
    private val _favoriteUiState = MutableStateFlow(FavoriteUiState())
    val favoriteUiState: StateFlow<FavoriteUiState> = _favoriteUiState.asStateFlow()

    /**
     * 取得我的最愛列表清單
     */
    fun getFavorites(): Job = viewModelScope.launch {
        // Loading is switched on before the suspend call and off after every branch, so it spans
        // the whole request whether it succeeds or not.
        emitLoading(true)
        when (val state = favoriteRepo.getFavorites()) {
            is ResourceState.Success -> {
                val resp: GetFavoritesResponse = state.value
                Log.e("dev-getFavorites", resp.toString())
                // A Success state only means a response arrived; result false is a server-side
                // rejection, which shows resp.errorMessage and leaves the stored state untouched,
                // so the previous data stays visible.
                if (resp.result) {
                    // update applies the copy atomically against the current value, so other
                    // fields set by concurrent calls are kept.
                    _favoriteUiState.update {
                        it.copy(
                            getFavoritesData = resp
                        )
                    }
                } else {
                    emitMsg(msg = resp.errorMessage)
                }
            }
            is ResourceState.Failure -> {
                emitMsg(msg = "取得我的最愛列表清單失敗：${state.errorString}")
            }
        }
        emitLoading(false)
    }

    /**
     * 加入我的最愛清運點(圖臺預設操作)
     */
    fun setFavorites(
        cmd: String = "DEL",
        seq: String,
        adstr: String,
        time: String = "3"
    ): Job = viewModelScope.launch {
        // Defaults cmd and time are passed to the repository unchanged; callers that omit them
        // always send "DEL" and "3".
        emitLoading(true)
        when (val state = favoriteRepo.setFavorites(cmd, seq, adstr, time)) {
            is ResourceState.Success -> {
                val resp: BaseResponse = state.value
                Log.e("dev-setFavorites", resp.toString())
                if (resp.result) {
                    // The whole BaseResponse is stored rather than a data field, so observers can
                    // only react to the fact that the call succeeded.
                    _favoriteUiState.update {
                        it.copy(
                            setFavoritesData = resp
                        )
                    }
                } else {
                    emitMsg(msg = resp.errorMessage)
                }
            }
            is ResourceState.Failure -> {
                emitMsg(msg = "加入我的最愛清運點(圖臺預設操作)失敗：${state.errorString}")
            }
        }
        emitLoading(false)
    }

    /**
     * 取得我的最愛清運點的一週設定資料
     */
    fun getFavoriteWeek(seq: String, adstr: String): Job = viewModelScope.launch {
        emitLoading(true)
        when (val state = favoriteRepo.getFavoriteWeek(seq, adstr)) {
            is ResourceState.Success -> {
                val resp: GetFavoriteWeekResponse = state.value
                Log.e("dev-getFavoriteWeek", resp.toString())
                if (resp.result) {
                    // Unlike getFavorites, only resp.data is stored, so getFavoritesWeekData holds
                    // the payload without the result flag or error text.
                    _favoriteUiState.update {
                        it.copy(
                            getFavoritesWeekData = resp.data
                        )
                    }
                } else {
                    emitMsg(msg = resp.errorMessage)
                }
            }
            is ResourceState.Failure -> {
                emitMsg(msg = "加入我的最愛清運點(一週設定)取得資料失敗：${state.errorString}")
            }
        }
        emitLoading(false)
    }

    /**
     * 設定我的最愛清運點的一週設定
     */
    fun setFavoritesByWeek(
        cmd: String = "CHG", seq: String, adstr: String, time: String,
        day1: String, day2: String, day3: String, day4: String, day5: String, day6: String, day7: String
    ): Job = viewModelScope.launch {
        emitLoading(true)
        // The seven day values are forwarded positionally in order day1 through day7, so swapping
        // arguments at the call site silently changes which day gets which value.
        when (val state = favoriteRepo.setFavoritesByWeek(cmd, seq, adstr, time, day1, day2, day3, day4, day5, day6, day7)) {
            is ResourceState.Success -> {
                val resp: BaseResponse = state.value
                Log.e("dev-setFavoritesByWeek", resp.toString())
                if (resp.result) {
                    _favoriteUiState.update {
                        it.copy(
                            setFavoritesByWeekData = resp
                        )
                    }
                } else {
                    emitMsg(msg = resp.errorMessage)
                }
            }
            is ResourceState.Failure -> {
                emitMsg(msg = "加入我的最愛清運點(一週設定)失敗：${state.errorString}")
            }
        }
        emitLoading(false)
    }

    /**
     * 取得車輛追蹤清單
     */
    fun getFavoritesCarList(): Job = viewModelScope.launch {
        emitLoading(true)
        when (val state = favoriteRepo.getFavoritesCarList()) {
            is ResourceState.Success -> {
                val resp: GetFavoritesCarListResponse = state.value
                Log.e("dev-getFavoritesCarList", resp.toString())
                if (resp.result) {
                    // Stores only the list payload; a failed reply keeps whatever list was loaded
                    // before.
                    _favoriteUiState.update {
                        it.copy(
                            getFavoritesCarListData = resp.data
                        )
                    }
                } else {
                    emitMsg(msg = resp.errorMessage)
                }
            }
            is ResourceState.Failure -> {
                emitMsg(msg = "取得車輛追蹤清單失敗：${state.errorString}")
            }
        }
        emitLoading(false)
    }

    /**
     * 設定車輛追蹤：無追蹤為新增、已追蹤為移除
     */
    fun setFavoritesCar(carLicence: String): Job = viewModelScope.launch {
        emitLoading(true)
        // The same call both adds and removes tracking, so the stored setFavoritesCarData does not
        // say which of the two happened.
        when (val state = favoriteRepo.setFavoritesCar(carLicence)) {
            is ResourceState.Success -> {
                val resp: BaseResponse = state.value
                Log.e("dev-setFavoritesCar", resp.toString())
                if (resp.result) {
                    _favoriteUiState.update {
                        it.copy(
                            setFavoritesCarData = resp
                        )
                    }
                } else {
                    emitMsg(msg = resp.errorMessage)
                }
            }
            is ResourceState.Failure -> {
                emitMsg(msg = "設定車輛追蹤(無追蹤為新增、已追蹤為移除)失敗：${state.errorString}")
            }
        }
        emitLoading(false)
    }

    /**
     * StateFlow replays its latest value to new collectors, so a stored result keeps being
     * delivered until cleared; setting it to null lets a screen consume a result once, for example
     * after navigating back.
     */
    fun clearGetFavoritesData(): Job = viewModelScope.launch {
        _favoriteUiState.update {
            it.copy(getFavoritesData = null)
        }
    }

    /**
     * Resets only setFavoritesData; copy leaves every other field as it was.
     */
    fun clearSetFavoritesData(): Job = viewModelScope.launch {
        _favoriteUiState.update {
            it.copy(setFavoritesData = null)
        }
    }

    fun clearGetFavoriteWeekData(): Job = viewModelScope.launch {
        _favoriteUiState.update {
            it.copy(getFavoritesWeekData = null)
        }
    }

    fun clearSetFavoritesByWeekData(): Job = viewModelScope.launch {
        _favoriteUiState.update {
            it.copy(setFavoritesByWeekData = null)
        }
    }

    fun clearGetFavoritesCarListData(): Job = viewModelScope.launch {
        _favoriteUiState.update {
            it.copy(getFavoritesCarListData = null)
        }
    }

    /**
     * As with the other clear methods, this runs as a coroutine, so the reset lands after the
     * current call returns rather than immediately.
     */
    fun clearSetFavoritesCarData(): Job = viewModelScope.launch {
        _favoriteUiState.update {
            it.copy(setFavoritesCarData = null)
        }
    }
}
