/*
 * Builds the holiday-schedule requests for festival messages, area file checks and area data. Each
 * request goes through the inherited safeApiCall, so callers receive a ResourceState rather than a
 * raw response. Every request carries the platform tag plus the user id and check token, which the
 * two getters read from SharePreference when the call runs.
 */
package tw.selnevio.tgcar.data.repo

import tw.selnevio.tgcar.data.local.SharePreference
import tw.selnevio.tgcar.data.remote.ApiService
import tw.selnevio.tgcar.data.remote.ResourceState
import tw.selnevio.tgcar.data.remote.response.FestivalFileChk2Response
import tw.selnevio.tgcar.data.remote.response.GetFestivalAreaDataResponse
import tw.selnevio.tgcar.data.remote.response.GetFestivalMsgResponse

class HolidayScheduleRepo(
    private val apiService: ApiService,
    private val sharePreference: SharePreference
): BaseRepo() {

    suspend fun getFestivalMsg(): ResourceState<GetFestivalMsgResponse> {
        return safeApiCall {
            apiService.getFestivalMsg(
                mapOf(
                    "Sou" to "android",
                    "uid" to getUserAccount(),
                    "CHKTOKEN" to getCheckToken()
                )
            )
        }
    }

    /**
     * Sends the area string unchanged as "Area"; the other three fields match getFestivalMsg.
     */
    suspend fun festivalFileChk2(area: String): ResourceState<FestivalFileChk2Response> {
        return safeApiCall {
            apiService.festivalFileChk2(
                mapOf(
                    "Area" to area,
                    "Sou" to "android",
                    "uid" to getUserAccount(),
                    "CHKTOKEN" to getCheckToken()
                )
            )
        }
    }

    suspend fun getFestivalAreaData(area: String): ResourceState<GetFestivalAreaDataResponse> {
        return safeApiCall {
            apiService.getFestivalAreaData(
                mapOf(
                    "Area" to area,
                    "Sou" to "android",
                    "uid" to getUserAccount(),
                    "CHKTOKEN" to getCheckToken()
                )
            )
        }
    }

    /**
     * Reads the value stored under "uid" on every request, so a uid saved after this repo is built
     * is still picked up.
     */
    fun getUserAccount(): String {
        return sharePreference.fetchString("uid")
    }

    /**
     * The preference key is "CHECK_TOKEN" but the request field is "CHKTOKEN", so renaming one
     * does not rename the other.
     */
    fun getCheckToken(): String {
        return sharePreference.fetchString("CHECK_TOKEN")
    }
}
