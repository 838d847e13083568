/*
 * Loads marquee news through HomeRepo and exposes it as a read-only StateFlow of HomeUiState.
 * Loading and error messages go through BaseViewModel helpers.
 */
package tw.selnevio.tgcar.main.home

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import tw.selnevio.tgcar.base.BaseViewModel
import tw.selnevio.tgcar.data.remote.ResourceState
import tw.selnevio.tgcar.data.repo.HomeRepo

class HomeViewModel(
    private val homeRepo: HomeRepo) : BaseViewModel() {
    private val _homeUiState = MutableStateFlow(HomeUiState())
    val homeUiState = _homeUiState.asStateFlow()

    /**
     * Loading is turned on before the repository call and off after either outcome. A success
     * whose result flag is false reports errorMessage and leaves the state unchanged.
     */
    fun getMarqueeNewsSou() = viewModelScope.launch {
        emitLoading(true)
        when (val result = homeRepo.getMarqueeNewsSou()) {
            is ResourceState.Success -> {
                Log.e("dana-getMarqueeNewsSou", result.value.toString())
                if (result.value.result) {
                    _homeUiState.update { it.copy(getMarqueeNewsSou = result.value.data) }
                } else {
                    emitMsg(null, result.value.errorMessage)
                }
            }
            is ResourceState.Failure -> {
                // A failure prefixes the repository's error text with this fixed message.
                val msg = "取得首頁最新消息跑馬燈資料失敗："
                emitMsg(null, msg + result.errorString)
            }
        }
        emitLoading(false)

    }

    /**
     * Sets the news list back to null, which returns the state to its initial value.
     */
    fun clearGetMarqueeNewsSouData() = viewModelScope.launch {
        _homeUiState.update { it.copy(getMarqueeNewsSou = null) }
    }
}
