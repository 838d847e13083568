/*
 * Wraps account-scoped remote calls for contact info, feedback reports, report categories,
 * news-area subscription and the no-push setting. Each suspend method builds a string map and adds
 * three shared fields: Sou is fixed to android, while uid and CHKTOKEN are read from
 * SharePreference at call time. It passes the map to the matching ApiService method and returns
 * what BaseRepo's safeApiCall yields as a ResourceState. No state is kept between calls, so the
 * methods may run in any order.
 */
package tw.selnevio.tgcar.data.repo

import tw.selnevio.tgcar.data.local.SharePreference
import tw.selnevio.tgcar.data.remote.ApiService
import tw.selnevio.tgcar.data.remote.ResourceState
import tw.selnevio.tgcar.data.remote.response.CleanAreaFileChk2Response
import tw.selnevio.tgcar.data.remote.response.GetContactResponse
import tw.selnevio.tgcar.data.remote.response.GetNOPUSHResponse
import tw.selnevio.tgcar.data.remote.response.GetNewsAreaResponse
import tw.selnevio.tgcar.data.remote.response.SendIdeaToClean2Response
import tw.selnevio.tgcar.data.remote.response.SetNOPUSHResponse
import tw.selnevio.tgcar.data.remote.response.SetNewsAreaResponse

/**
 * The stored uid and CHECK_TOKEN are re-read on every request, so a change to them reaches the
 * next call without rebuilding the repository.
 */
class OtherRepo(
    private val apiService: ApiService,
    private val sharePreference: SharePreference
) : BaseRepo() {
    // 取得聯絡資料
    suspend fun getContact(): ResourceState<GetContactResponse> =
        safeApiCall {
            // The request carries only the three shared identity fields and takes no caller input.
            apiService.getContact(
                mapOf(
                    "Sou" to "android",
                    "uid" to getUserAccount(),
                    "CHKTOKEN" to getCheckToken()
                )
            )
        }

    // 問題回報
    suspend fun sendIdeaToClean2(
        category: String,
        area: String,
        email: String,
        name: String,
        tel: String,
        title: String,
        content: String
    ): ResourceState<SendIdeaToClean2Response> =
        safeApiCall {
            // The seven caller strings go in unchanged under the keys cate, Area, email, name,
            // tel, title and content. No field is checked or trimmed here.
            apiService.sendIdeaToClean2(
                mapOf(
                    "cate" to category,
                    "Area" to area,
                    "email" to email,
                    "name" to name,
                    "tel" to tel,
                    "title" to title,
                    "content" to content,
                    "Sou" to "android",
                    "uid" to getUserAccount(),
                    "CHKTOKEN" to getCheckToken()
                )
            )
        }

    // 取得回報問題類別
    suspend fun cleanAreaFileChk2(
        area: String
    ): ResourceState<CleanAreaFileChk2Response> =
        safeApiCall {
            // The area key is spelled Area here, as in sendIdeaToClean2, while setNewsArea sends
            // AREA. Each map is written by hand, so the key spelling must be matched per call.
            apiService.cleanAreaFileChk2(
                mapOf(
                    "Area" to area,
                    "Sou" to "android",
                    "uid" to getUserAccount(),
                    "CHKTOKEN" to getCheckToken()
                )
            )
        }

    // 訂閱環保局訊息
    suspend fun setNewsArea(
        area: String
    ): ResourceState<SetNewsAreaResponse> =
        safeApiCall {
            // The same kind of area string is sent under the upper-case AREA key.
            apiService.setNewsArea(
                mapOf(
                    "AREA" to area,
                    "Sou" to "android",
                    "uid" to getUserAccount(),
                    "CHKTOKEN" to getCheckToken()
                )
            )
        }

    // 取得訂閱環保局訊息
    suspend fun getNewsArea(
    ): ResourceState<GetNewsAreaResponse> =
        safeApiCall {
            // Read counterpart of setNewsArea, which identifies the user only by uid and CHKTOKEN.
            apiService.getNewsArea(
                mapOf(
                    "Sou" to "android",
                    "uid" to getUserAccount(),
                    "CHKTOKEN" to getCheckToken()
                )
            )
        }

    // 是否接收縣市訊息
    suspend fun setNOPUSH(
        noPush: String
    ): ResourceState<SetNOPUSHResponse> =
        safeApiCall {
            // noPush is passed through as a string without any check on its value.
            apiService.setNOPUSH(
                mapOf(
                    "NOPUSH" to noPush,
                    "Sou" to "android",
                    "uid" to getUserAccount(),
                    "CHKTOKEN" to getCheckToken()
                )
            )
        }

    // 取得是否接收縣市訊息
    suspend fun getNOPUSH(
    ): ResourceState<GetNOPUSHResponse> =
        safeApiCall {
            // Read counterpart of setNOPUSH, which sends only the shared identity fields.
            apiService.getNOPUSH(
                mapOf(
                    "Sou" to "android",
                    "uid" to getUserAccount(),
                    "CHKTOKEN" to getCheckToken()
                )
            )
        }

    // 登入帳號
    fun getUserAccount(): String = sharePreference.fetchString("uid")

    // 取得token
    fun getCheckToken(): String = sharePreference.fetchString("CHECK_TOKEN")
}
