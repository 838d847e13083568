/*
 * Builds request parameter maps for the favorites endpoints of ApiService and runs each request
 * through safeApiCall, so every public suspend method returns a ResourceState instead of throwing.
 * Every map also carries the same three entries: "Sou" fixed to "android", plus "uid" and
 * "CHKTOKEN", which are read from SharePreference inside the lambda. Callers pass only the values
 * that differ per endpoint, and the map keys reach ApiService unchanged.
 */
package tw.selnevio.tgcar.data.repo

import tw.selnevio.tgcar.data.local.SharePreference
import tw.selnevio.tgcar.data.remote.ApiService
import tw.selnevio.tgcar.data.remote.ResourceState
import tw.selnevio.tgcar.data.remote.response.BaseResponse
import tw.selnevio.tgcar.data.remote.response.GetFavoriteWeekResponse
import tw.selnevio.tgcar.data.remote.response.GetFavoritesCarListResponse
import tw.selnevio.tgcar.data.remote.response.GetFavoritesResponse

class FavoriteRepo(
    private val apiService: ApiService,
    private val sharePreference: SharePreference
) : BaseRepo() {
    /**
     * getUserAccount and getCheckToken run inside the lambda, so they are read on the IO
     * dispatcher at each call, and a newly stored token applies to the next request.
     */
    suspend fun setFavorites(cmd: String, seq: String, adstr: String, time: String):
            ResourceState<BaseResponse> = safeApiCall {
        apiService.setFavorites(
            mapOf(
                "CMD" to cmd,
                "Seq" to seq,
                "ADSTR" to adstr,
                "time" to time,
                "Sou" to "android",
                "uid" to getUserAccount(),
                "CHKTOKEN" to getCheckToken()
            )
        )
    }

    suspend fun getFavorites():
            ResourceState<GetFavoritesResponse> = safeApiCall {
        apiService.getFavorites(
            mapOf(
                "Sou" to "android",
                "uid" to getUserAccount(),
                "CHKTOKEN" to getCheckToken()
            )
        )
    }

    /**
     * day1 to day7 map to d1 to d7 in order. All eleven arguments are Strings, so swapped
     * arguments still compile; named arguments at call sites avoid this.
     */
    suspend fun setFavoritesByWeek(
        cmd: String, seq: String, adstr: String, time: String,
        day1: String, day2: String, day3: String, day4: String, day5: String, day6: String, day7: String
    ):
            ResourceState<BaseResponse> = safeApiCall {
        apiService.setFavoritesByWeek(
            mapOf(
                "CMD" to cmd,
                "Seq" to seq,
                "ADSTR" to adstr,
                "time" to time,
                "d1" to day1,
                "d2" to day2,
                "d3" to day3,
                "d4" to day4,
                "d5" to day5,
                "d6" to day6,
                "d7" to day7,
                "Sou" to "android",
                "uid" to getUserAccount(),
                "CHKTOKEN" to getCheckToken()
            )
        )
    }

    suspend fun getFavoriteWeek(seq: String, adstr: String):
            ResourceState<GetFavoriteWeekResponse> = safeApiCall {
        apiService.getFavoriteWeek(
            mapOf(
                "Seq" to seq,
                "ADSTR" to adstr,
                "Sou" to "android",
                "uid" to getUserAccount(),
                "CHKTOKEN" to getCheckToken()
            )
        )
    }

    /**
     * The licence goes under the key "car", and no CMD is sent, unlike setFavorites.
     */
    suspend fun setFavoritesCar(carLicence: String):
            ResourceState<BaseResponse> = safeApiCall {
        apiService.setFavoritesCar(
            mapOf(
                "car" to carLicence,
                "Sou" to "android",
                "uid" to getUserAccount(),
                "CHKTOKEN" to getCheckToken()
            )
        )
    }

    suspend fun getFavoritesCarList():
            ResourceState<GetFavoritesCarListResponse> = safeApiCall {
        apiService.getFavoritesCarList(
            mapOf(
                "Sou" to "android",
                "uid" to getUserAccount(),
                "CHKTOKEN" to getCheckToken()
            )
        )
    }

    /**
     * Public and used by every request method above; it reads the stored key "uid", which has the
     * same name as the request parameter.
     */
    fun getUserAccount(): String {
        return sharePreference.fetchString("uid")
    }

    /**
     * The stored key "CHECK_TOKEN" differs from the request key "CHKTOKEN", so renaming one does
     * not rename the other.
     */
    fun getCheckToken(): String {
        return sharePreference.fetchString("CHECK_TOKEN")
    }
}
