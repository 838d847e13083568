/*
 * Wraps each NewsRepo call in a coroutine and publishes the results into one NewsUiState flow.
 * Each fetch or set method shows loading, awaits the repository, and then handles the outcome. On
 * Success with result true, it copies the payload into exactly one field of the state. If result
 * is false, it emits the server's errorMessage. On Failure, it emits a fixed message followed by
 * errorString. The clear methods reset one field to null and leave the rest of the state as it is.
 */
package tw.selnevio.tgcar.main.news

import android.util.Log

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import tw.selnevio.tgcar.base.BaseViewModel
import tw.selnevio.tgcar.data.remote.ResourceState
import tw.selnevio.tgcar.data.remote.response.GetNewsAreaGroupData
import tw.selnevio.tgcar.data.remote.response.NewsGroupData
import tw.selnevio.tgcar.data.repo.NewsRepo

class NewsViewModel(private val newsRepo: NewsRepo) : BaseViewModel() {
    /**
     * Only this class writes the state; everyone else reads it through the read-only newsUiState
     * view.
     */
    private val _newsUiState = MutableStateFlow(NewsUiState())
    val newsUiState = _newsUiState.asStateFlow()

    /**
     * The keyWord value, including the empty default, is passed to the repository unchanged.
     */
    fun getNews(keyWord: String = "") = viewModelScope.launch {
        emitLoading(true)
        when (val res = newsRepo.getNews(keyWord = keyWord)) {
            is ResourceState.Success -> {
                res.value.apply {
                    Log.e("dev-getNews", this.toString())
                    if (result)
                        // update applies the copy atomically, so coroutines running at the same
                        // time that each change a different field do not overwrite one another's
                        // results.
                        _newsUiState.update {
                            // Packs the three lists from the response into one NewsGroupData. This
                            // replaces the previous group as a whole rather than merging with it.
                            it.copy(newsGroup = NewsGroupData(data, tgov, egov))
                        }
                    else
                        emitMsg(msg = errorMessage)
                }
            }

            is ResourceState.Failure -> emitMsg(msg = "取得【清運消息】、【市政新聞】、【環保局新聞】資料失敗：${res.errorString}")
        }
        // Runs after either branch of the when, so the loading indicator is turned off whether the
        // call succeeded, was rejected by the server, or failed.
        emitLoading(false)
    }

    fun setNewsArea(area: String = "") = viewModelScope.launch {
        emitLoading(true)
        when (val res = newsRepo.setNewsArea(area = area)) {
            is ResourceState.Success -> {
                res.value.apply {
                    Log.e("dev-setNewsArea", this.toString())
                    if (result)
                        _newsUiState.update {
                            it.copy(setNewsArea = data)
                        }
                    else
                        emitMsg(msg = errorMessage)
                }
            }

            is ResourceState.Failure -> emitMsg(msg = "區域訊息設定失敗：${res.errorString}")
        }
        emitLoading(false)
    }

    fun getNewsArea() = viewModelScope.launch {
        emitLoading(true)
        when (val res = newsRepo.getNewsArea()) {
            is ResourceState.Success -> {
                res.value.apply {
                    Log.e("dev-getNewsArea", this.toString())
                    if (result)
                        _newsUiState.update {
                            // Stores the area data and the noPush flag together, because a single
                            // response returns both.
                            it.copy(getNewsAreaGroupData = GetNewsAreaGroupData(data = data, noPush = noPush))
                        }
                    else
                        emitMsg(msg = errorMessage)
                }
            }

            is ResourceState.Failure -> emitMsg(msg = "取得【區域訊息設定】、【接收訊息推播】的設定值失敗：${res.errorString}")
        }
        emitLoading(false)
    }

    /**
     * The default is "1". The failure text in getNOPUSH describes "1" as not receiving latest-news
     * pushes.
     */
    fun setNOPUSH(noPush: String = "1") = viewModelScope.launch {
        emitLoading(true)
        when (val res = newsRepo.setNOPUSH(noPush = noPush)) {
            is ResourceState.Success -> {
                res.value.apply {
                    Log.e("dev-setNOPUSH", this.toString())
                    if (result)
                        _newsUiState.update {
                            it.copy(setNOPUSH = data)
                        }
                    else
                        emitMsg(msg = errorMessage)
                }
            }

            is ResourceState.Failure -> emitMsg(msg = "接收訊息推播 開關設定設定失敗：${res.errorString}")
        }
        emitLoading(false)
    }

    fun getNOPUSH() = viewModelScope.launch {
        emitLoading(true)
        when (val res = newsRepo.getNOPUSH()) {
            is ResourceState.Success -> {
                res.value.apply {
                    Log.e("dev-getNOPUSH", this.toString())
                    if (result)
                        _newsUiState.update {
                            it.copy(getNOPUSH = data)
                        }
                    else
                        emitMsg(msg = errorMessage)
                }
            }

            is ResourceState.Failure -> emitMsg(msg = "取得 訊息推播設定 開關設定(1：不接收最新消息推播)失敗：${res.errorString}")
        }
        emitLoading(false)
    }

    /**
     * Returns a Job like the fetch methods do. The update inside runs without suspending and only
     * nulls newsGroup.
     */
    fun clearNewsGroupData() = viewModelScope.launch {
        _newsUiState.update {
            it.copy(newsGroup = null)
        }
    }

    fun clearSetNewsAreaData() = viewModelScope.launch {
        _newsUiState.update {
            it.copy(setNewsArea = null)
        }
    }

    fun clearGetNewsAreaGroupData() = viewModelScope.launch {
        _newsUiState.update {
            it.copy(getNewsAreaGroupData = null)
        }
    }

    fun clearSetNOPUSHData() = viewModelScope.launch {
        _newsUiState.update {
            it.copy(setNOPUSH = null)
        }
    }

    /**
     * Clears only the getNOPUSH result. A later getNOPUSH call fills it in again once it succeeds.
     */
    fun clearGetNOPUSHData() = viewModelScope.launch {
        _newsUiState.update {
            it.copy(getNOPUSH = null)
        }
    }

}
