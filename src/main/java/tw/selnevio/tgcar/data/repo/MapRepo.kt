/*
 * Each suspend method here fills a string map with its own query keys, adds the fixed source tag
 * "android" plus the uid and check token read from SharePreference, and passes the map to the
 * matching ApiService call inside safeApiCall from BaseRepo, returning that call's ResourceState.
 * The credentials are read inside the lambda on every call, so a token stored after login is used
 * by the next request without rebuilding the repo.
 */
package tw.selnevio.tgcar.data.repo

import tw.selnevio.tgcar.data.local.SharePreference
import tw.selnevio.tgcar.data.remote.ApiService
import tw.selnevio.tgcar.data.remote.ResourceState
import tw.selnevio.tgcar.data.remote.response.CarQueryMapResponse
import tw.selnevio.tgcar.data.remote.response.GetArrTimeResponse
import tw.selnevio.tgcar.data.remote.response.GetCarByDeptResponse
import tw.selnevio.tgcar.data.remote.response.GetMapCarsByCarResponse
import tw.selnevio.tgcar.data.remote.response.GetNodeSch2Response
import tw.selnevio.tgcar.data.remote.response.QueryMapWeekResponse
import tw.selnevio.tgcar.data.remote.response.RouteClearNewResponse

/**
 * Holds no state of its own beyond the two injected collaborators, so one instance can serve any
 * number of concurrent calls that only read preferences.
 */
class MapRepo(
    private val apiService: ApiService,
    private val sharePreference: SharePreference,
) : BaseRepo() {
    /**
     * All eleven arguments are copied unchanged into keys of the same name, and a null argument
     * stays a null entry in the map; whether it is sent depends on ApiService.
     */
    suspend fun queryMapWeek(
        qtype: String?,
        x: String? ,
        y: String?,
        area: String?,
        addr: String?,
        range: String?,
        timeS: String?,
        timeE: String?,
        car:String?,
        task_type:String?,
        week: String?,
    ): ResourceState<QueryMapWeekResponse> {
        return safeApiCall {
            val params: MutableMap<String, String?> = mutableMapOf()
            params["qtype"] = qtype
            params["x"] = x
            params["y"] = y
            params["area"] = area
            params["addr"] = addr
            params["range"] = range
            params["timeS"] = timeS
            params["timeE"] = timeE
            params["car"] = car
            params["task_type"] = task_type
            params["week"] = week
            // These three entries are added by every method below with the same keys, so a change
            // to the source tag or credential keys must be made in each of the seven methods.
            params["Sou"] = "android"
            params["uid"] = getUserAccount()
            params["CHKTOKEN"] = getCheckToken()
            apiService.queryMapWeek(params)
        }
    }

    /**
     * The car argument is sent under the key "car_lic", not "car".
     */
    suspend fun getMapCarsByCar(
        area: String?,
        car: String?,
    ): ResourceState<GetMapCarsByCarResponse> {
        return safeApiCall {
            val params: MutableMap<String, String?> = mutableMapOf()
            params["area"] = area
            params["car_lic"] = car
            params["Sou"] = "android"
            params["uid"] = getUserAccount()
            params["CHKTOKEN"] = getCheckToken()
            apiService.getMapCarsByCar(params)
        }
    }

    suspend fun getCarByDept(
        dept: String?,
    ): ResourceState<GetCarByDeptResponse> {
        return safeApiCall {
            val params: MutableMap<String, String?> = mutableMapOf()
            params["dept"] = dept
            params["Sou"] = "android"
            params["uid"] = getUserAccount()
            params["CHKTOKEN"] = getCheckToken()
            apiService.getCarByDept(params)
        }
    }

    /**
     * Sends the licence under "car_licence", which differs from the "car_lic" and "CAR_LIC" keys
     * used by getMapCarsByCar and routeClearNew, so each key must match its own endpoint exactly.
     */
    suspend fun carQueryMap(
        time: String?,
        carLicence: String?,
    ): ResourceState<CarQueryMapResponse> {
        return safeApiCall {
            val params: MutableMap<String, String?> = mutableMapOf()
            params["time"] = time
            params["car_licence"] = carLicence
            params["Sou"] = "android"
            params["uid"] = getUserAccount()
            params["CHKTOKEN"] = getCheckToken()
            apiService.carQueryMap(params)
        }
    }

    /**
     * Builds the same map shape as getNodeSch2, with seq and the address string under the
     * upper-case key "ADSTR". Only the ApiService method called differs.
     */
    suspend fun getArrTime(
        seq: String?,
        adStr: String?,
    ): ResourceState<GetArrTimeResponse> {
        return safeApiCall {
            val params: MutableMap<String, String?> = mutableMapOf()
            params["seq"] = seq
            params["ADSTR"] = adStr
            params["Sou"] = "android"
            params["uid"] = getUserAccount()
            params["CHKTOKEN"] = getCheckToken()
            apiService.getArrTime(params)
        }
    }

    suspend fun getNodeSch2(
        seq: String?,
        adstr:String?,
    ): ResourceState<GetNodeSch2Response> {
        return safeApiCall {
            val params: MutableMap<String, String?> = mutableMapOf()
            params["seq"] = seq
            params["ADSTR"] = adstr
            params["Sou"] = "android"
            params["uid"] = getUserAccount()
            params["CHKTOKEN"] = getCheckToken()
            apiService.getNodeSch2(params)
        }
    }

    /**
     * The licence goes under the upper-case key "CAR_LIC".
     */
    suspend fun routeClearNew(
        carLicence:String?,
    ): ResourceState<RouteClearNewResponse> {
        return safeApiCall {
            val params: MutableMap<String, String?> = mutableMapOf()
            params["CAR_LIC"] = carLicence
            params["Sou"] = "android"
            params["uid"] = getUserAccount()
            params["CHKTOKEN"] = getCheckToken()
            apiService.routeClearNew(params)
        }
    }

    /**
     * Reads the stored user id under the preference key "uid". It is public, so callers outside
     * the repo can read the same value the requests send.
     */
    fun getUserAccount(): String = sharePreference.fetchString("uid")

    /**
     * Reads the token from the preference key "CHECK_TOKEN" but sends it under the request key
     * "CHKTOKEN", so the two names must not be unified.
     */
    fun getCheckToken(): String =  sharePreference.fetchString("CHECK_TOKEN")

}
