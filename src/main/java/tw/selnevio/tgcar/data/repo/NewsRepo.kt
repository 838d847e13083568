/*
 * Sends the app's news requests (search, area, push opt-out) through ApiService and returns the
 * results as ResourceState values from BaseRepo's safeApiCall. Each request map carries
 * "Sou"="android" plus the stored uid and check token, read from SharePreference each time a
 * request is built.
 */
package tw.selnevio.tgcar.data.repo

import tw.selnevio.tgcar.data.local.SharePreference
import tw.selnevio.tgcar.data.remote.ApiService
import tw.selnevio.tgcar.data.remote.ResourceState
import tw.selnevio.tgcar.data.remote.response.GetNOPUSHResponse
import tw.selnevio.tgcar.data.remote.response.GetNewsAreaResponse
import tw.selnevio.tgcar.data.remote.response.GetNewsResponse
import tw.selnevio.tgcar.data.remote.response.SetNOPUSHResponse
import tw.selnevio.tgcar.data.remote.response.SetNewsAreaResponse

class NewsRepo(private val apiService: ApiService, private val sharePreference: SharePreference) : BaseRepo() {
    /**
     * The keyword goes out unchanged under "Keyword", so any blank or trimming checks belong to
     * the caller.
     */
    suspend fun getNews(keyWord: String): ResourceState<GetNewsResponse> {
        // The map is built inside the block handed to safeApiCall, so credentials are read only
        // when that block runs.
        return safeApiCall {
            apiService.getNews(
                mapOf("Keyword" to keyWord, "Sou" to "android", "uid" to getUserAccount(), "CHKTOKEN" to getCheckToken())
            )
        }
    }

    /**
     * The area string is forwarded as-is under "AREA".
     */
    suspend fun setNewsArea(area: String): ResourceState<SetNewsAreaResponse> {
        return safeApiCall {
            apiService.setNewsArea(
                    mapOf("AREA" to area, "Sou" to "android", "uid" to getUserAccount(), "CHKTOKEN" to getCheckToken()))
        }
    }

    suspend fun getNewsArea(): ResourceState<GetNewsAreaResponse> {
        return safeApiCall {
            apiService.getNewsArea(
                    mapOf("Sou" to "android", "uid" to getUserAccount(), "CHKTOKEN" to getCheckToken()))
        }
    }

    /**
     * The noPush value is sent as given under "NOPUSH".
     */
    suspend fun setNOPUSH(noPush: String): ResourceState<SetNOPUSHResponse> {
        return safeApiCall {
            apiService.setNOPUSH(
                    mapOf("NOPUSH" to noPush, "Sou" to "android", "uid" to getUserAccount(), "CHKTOKEN" to getCheckToken()))
        }
    }

    suspend fun getNOPUSH(): ResourceState<GetNOPUSHResponse> {
        return safeApiCall {
            apiService.getNOPUSH(
                    mapOf("Sou" to "android", "uid" to getUserAccount(), "CHKTOKEN" to getCheckToken()))
        }
    }

    /**
     * Reads the "uid" entry; what comes back when it is absent depends on fetchString.
     */
    fun getUserAccount() = sharePreference.fetchString("uid")
    /**
     * Stored under "CHECK_TOKEN" but sent to the server as "CHKTOKEN".
     */
    fun getCheckToken() = sharePreference.fetchString("CHECK_TOKEN")
}
