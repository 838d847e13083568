/*
 * Handles account setup calls: fetching a uid, registering a token, and loading other links. Each
 * call is wrapped by the inherited safeApiCall into a ResourceState. The uid and check token are
 * read from SharePreference on every call rather than cached.
 */
package tw.selnevio.tgcar.data.repo

import android.content.Context
import tw.selnevio.tgcar.data.local.SharePreference
import tw.selnevio.tgcar.data.remote.ApiService
import tw.selnevio.tgcar.data.remote.ResourceState
import tw.selnevio.tgcar.data.remote.response.GetOtherLinkResponse
import tw.selnevio.tgcar.data.remote.response.GetUidResponse
import tw.selnevio.tgcar.data.remote.response.SetUidRegResponse

class MainRepo(
    private val application: Context,
    private val apiService: ApiService,
    private val sharePreference: SharePreference
) : BaseRepo() {

    /**
     * Sends only the platform tag and the check token, with no "uid" entry, unlike the other two
     * requests here.
     */
    suspend fun getUid(): ResourceState<GetUidResponse> {
        return safeApiCall {
            apiService.getUid(
                mapOf(
                    "Sou" to "android",
                    "CHKTOKEN" to getCheckToken()
                )
            )
        }
    }

    /**
     * Sends the token as "REG" alongside an empty "OREG", plus the stored uid and check token.
     */
    suspend fun setUidReg(token: String): ResourceState<SetUidRegResponse> {
        return safeApiCall {
            apiService.setUidReg(
                mapOf(
                    "REG" to token,
                    "OREG" to "",
                    "Sou" to "android",
                    "uid" to getUserAccount(),
                    "CHKTOKEN" to getCheckToken()
                )
            )
        }
    }

    suspend fun getOtherLink(): ResourceState<GetOtherLinkResponse> {
        return safeApiCall {
            apiService.getOtherLink(
                mapOf(
                    "Sou" to "android",
                    "uid" to getUserAccount(),
                    "CHKTOKEN" to getCheckToken()
                )
            )
        }
    }

    /**
     * This getter is private here, unlike in the other repos, so outside code cannot read the
     * stored uid through MainRepo.
     */
    private fun getUserAccount(): String {
        return sharePreference.fetchString("uid")
    }

    private fun getCheckToken(): String {
        return sharePreference.fetchString("CHECK_TOKEN")
    }

}
