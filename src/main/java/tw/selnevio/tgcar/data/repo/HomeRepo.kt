/*
 * Fetches the home screen's marquee news through the inherited safeApiCall, which returns the
 * result as a ResourceState. The request map carries the platform tag plus the user id and check
 * token, read from SharePreference when the call runs.
 */
package tw.selnevio.tgcar.data.repo

import tw.selnevio.tgcar.data.local.SharePreference
import tw.selnevio.tgcar.data.remote.ApiService
import tw.selnevio.tgcar.data.remote.ResourceState
import tw.selnevio.tgcar.data.remote.response.GetMarqueeNewsSouResponse

class HomeRepo(
    private val apiService: ApiService,
    private val sharePreference: SharePreference
): BaseRepo() {
    suspend fun getMarqueeNewsSou(): ResourceState<GetMarqueeNewsSouResponse> {
        return safeApiCall {
            apiService.getMarqueeNewsSou(
                mapOf(
                    "Sou" to "android",
                    "uid" to getUserAccount(),
                    "CHKTOKEN" to getCheckToken()
                )
            )
        }
    }

    fun getUserAccount(): String {
        return sharePreference.fetchString("uid")
    }

    /**
     * Reads the value under "CHECK_TOKEN" and sends it as "CHKTOKEN".
     */
    fun getCheckToken(): String {
        return sharePreference.fetchString("CHECK_TOKEN")
    }
}
