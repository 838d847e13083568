/*
 * Fetches map, vehicle and collection-point data through MapRepo and publishes each result into
 * one field of a single MapUiState stream. Each query method launches a coroutine in
 * viewModelScope, calls one repository function and branches on the returned ResourceState. A
 * Success whose result flag is true is copied into the state, while a Success with result false or
 * a Failure is passed to emitMsg as text. Most queries raise and lower the loading indicator
 * around the call, and a matching clear method sets each field back to null. Every method returns
 * its Job so the caller can cancel or wait on it.
 */
package tw.selnevio.tgcar.main.map

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tw.selnevio.tgcar.base.BaseViewModel
import tw.selnevio.tgcar.data.remote.ResourceState
import tw.selnevio.tgcar.data.repo.MapRepo

class MapViewModel(private val mapRepo: MapRepo) : BaseViewModel() {

    var carArea: String? = null

    /**
     * Only this class writes the backing flow; observers get the read-only view below, so all
     * state changes go through the update calls here.
     */
    private val _mapUiState = MutableStateFlow(MapUiState())
    val mapUiState = _mapUiState.asStateFlow()

    /**
     * Every filter defaults to an empty string and is passed to the repository in this same order.
     * The whole response object is stored, not just its data field.
     */
    fun queryMapWeek(
        qtype: String = "",
        x: String = "",
        y: String = "",
        area: String = "",
        addr: String = "",
        range: String = "",
        timeS: String = "",
        timeE: String = "",
        car: String = "",
        task_type: String = "",
        week: String = "",
    ): Job = viewModelScope.launch {
        emitLoading(true)

        when (val rs = mapRepo.queryMapWeek(
            qtype,
            x,
            y,
            area,
            addr,
            range,
            timeS,
            timeE,
            car,
            task_type,
            week
        )) {
            is ResourceState.Success -> {
                with(rs.value) {
                    Log.e("stan-queryMapWeek", this.toString())

                    // When result is false, only the error message is emitted; the previously
                    // stored queryMapWeekData stays as it was.
                    if (this.result)
                        // update applies copy atomically, so overlapping coroutines that each set
                        // a different field do not overwrite one another's changes.
                        _mapUiState.update { it.copy(queryMapWeekData = this) }
                    else
                        emitMsg(msg = this.errorMessage)
                }
            }
            is ResourceState.Failure -> {
                emitMsg(msg = "清運查詢失敗：${rs.errorString}")
            }
        }

        emitLoading(false)
    }


    /**
     * Passing loading = false lets a repeated refresh skip showing the indicator, but
     * emitLoading(false) is still sent when the call finishes.
     */
    fun getMapCarsByCar(area: String, car: String = "", loading: Boolean = true): Job =
        viewModelScope.launch {
            emitLoading(loading)

            when (val rs = mapRepo.getMapCarsByCar(area, car)) {
                is ResourceState.Success -> {
                    with(rs.value) {
                        Log.e("stan-getMapCarsByCar", this.toString())

                        if (this.result)
                            _mapUiState.update { it.copy(getMapCarsByCarData = this.data) }
                        else
                            emitMsg(msg = this.errorMessage)
                    }
                }
                is ResourceState.Failure -> {
                    // A transport or parsing failure shows the repository's error string after a
                    // fixed prefix. The stored car data is kept as it was.
                    emitMsg(msg = "更新圖台上車子目前資訊失敗：${rs.errorString}")
                }
            }
            emitLoading(false)
        }

    fun getCarByDept(dept: String): Job = viewModelScope.launch {
        emitLoading(true)

        when (val rs = mapRepo.getCarByDept(dept)) {
            is ResourceState.Success -> {
                with(rs.value) {
                    Log.e("stan-getCarByDept", this.toString())

                    if (this.result)
                        _mapUiState.update { it.copy(getCarByDeptData = this.data) }
                    else
                        emitMsg(msg = this.errorMessage)
                }
            }
            is ResourceState.Failure -> {
                emitMsg(msg = "更依路線-區別查詢垃圾車(正班車)車牌資料(含替代車顯示)失敗：${rs.errorString}")
            }
        }

        emitLoading(false)
    }

    /**
     * The loading flag works as in getMapCarsByCar. The full response is stored only when it has
     * at least one collection point.
     */
    fun carQueryMap(time: String, carLicence: String, loading: Boolean = true): Job =
        viewModelScope.launch {
            emitLoading(loading)

            when (val rs = mapRepo.carQueryMap(time, carLicence)) {
                is ResourceState.Success -> {
                    with(rs.value) {
                        Log.e("stan-carQueryMap", this.toString())

                        if (this.result){ // 無任何清運點資料時視為非執勤時間
                            // getOrNull(0) gives null for an empty list instead of throwing. Zero
                            // points therefore shows a message and leaves the old carQueryMapData
                            // in place.
                            val firstPoint = this.data.getOrNull(0)

                            if(firstPoint != null)
                                _mapUiState.update { it.copy(carQueryMapData = this) }
                            else
                                emitMsg(msg = "非執勤服務時間!")
                        }
                        else
                            emitMsg(msg = this.errorMessage)
                    }
                }

                is ResourceState.Failure -> {
                    emitMsg(msg = "更新圖臺車輛上午、中午、晚上時段 清運點查詢(含顯示車輛行徑路線線段資料)失敗：${rs.errorString}")
                }
            }

            emitLoading(false)
        }

    /**
     * Unlike the other queries, this one never calls emitLoading, so it runs without a loading
     * indicator.
     */
    fun getArrTime(seq: String, adStr: String): Job = viewModelScope.launch {

        when (val rs = mapRepo.getArrTime(seq, adStr)) {
            is ResourceState.Success -> {
                with(rs.value) {
                    Log.e("stan-getArrTime", this.toString())

                    if (this.result)
                        _mapUiState.update { it.copy(getArrTimeData = this.data) }
                    else
                        emitMsg(msg = this.errorMessage)
                }
            }
            is ResourceState.Failure -> {
                emitMsg(msg = "取得清運點內各種時間 失敗：${rs.errorString}")
            }
        }
    }

    fun getNodeSch2(seq: String, adstr: String): Job =
        viewModelScope.launch {
            emitLoading(true)

            when (val rs = mapRepo.getNodeSch2(seq, adstr)) {
                is ResourceState.Success -> {
                    with(rs.value) {
                        Log.e("stan-getNodeSch2", this.toString())
                        // The second log prints convertData, the converted form that is stored
                        // below instead of the raw data.
                        Log.e("stan-getNodeSch2-getConvertData", this.convertData.toString())

                        if (this.result)
                            // Observers of getNodeSch2Data receive the converted form, not the raw
                            // data list.
                            _mapUiState.update { it.copy(getNodeSch2Data = this.convertData) }
                        else
                            emitMsg(msg = this.errorMessage)
                    }
                }
                is ResourceState.Failure -> {
                    emitMsg(msg = "查詢清運點一週班表查詢失敗：${rs.errorString}")
                }
            }
            emitLoading(false)
        }

    /**
     * The loading flag works as in getMapCarsByCar. The full response object is stored, as in
     * queryMapWeek.
     */
    fun routeClearNew(carLicence: String, loading: Boolean = true): Job =
        viewModelScope.launch {
            emitLoading(loading)

            when (val rs = mapRepo.routeClearNew(carLicence)) {
                is ResourceState.Success -> {
                    with(rs.value) {
                        Log.e("stan-routeClearNew", this.toString())

                        if (this.result)
                            _mapUiState.update { it.copy(routeClearNewData = this) }
                        else
                            emitMsg(msg = this.errorMessage)
                    }
                }
                is ResourceState.Failure -> {
                    emitMsg(msg = "動態查詢失敗：${rs.errorString}")
                }
            }
            emitLoading(false)
        }

    /**
     * Sets one field to null and leaves the others unchanged. The reset is made inside the
     * launched coroutine, so it takes effect when that coroutine runs.
     */
    fun clearQueryMapWeekData(): Job = viewModelScope.launch {
        _mapUiState.update { it.copy(queryMapWeekData = null) }
    }

    fun clearGetMapCarsByCarData(): Job = viewModelScope.launch {
        _mapUiState.update { it.copy(getMapCarsByCarData = null) }
    }

    fun clearGetCarByDeptData(): Job = viewModelScope.launch {
        _mapUiState.update { it.copy(getCarByDeptData = null) }
    }

    fun clearCarQueryMapData(): Job = viewModelScope.launch {
        _mapUiState.update { it.copy(carQueryMapData = null) }
    }

    fun clearGetArrTimeData(): Job = viewModelScope.launch {
        _mapUiState.update { it.copy(getArrTimeData = null) }
    }

    fun clearGetNodeSch2Data(): Job = viewModelScope.launch {
        _mapUiState.update { it.copy(getNodeSch2Data = null) }
    }

    fun clearRouteClearNewData(): Job = viewModelScope.launch {
        // Like the other clear methods, this does not touch the loading state or emit any message.
        _mapUiState.update { it.copy(routeClearNewData = null) }
    }
}
