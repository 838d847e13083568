/*
 * Exercises XmlConverterFactory under Retrofit, once against the StandIn server's real replies and
 * twice on bodies handed straight to its response converter. The private Api interface declares
 * only the two form posts needed to get a uid and then the links.
 */
package tw.selnevio.tgcar.data.remote

import com.google.gson.Gson
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import tw.selnevio.tgcar.StandIn
import tw.selnevio.tgcar.data.remote.response.GetOtherLinkResponse
import tw.selnevio.tgcar.data.remote.response.GetUidResponse
import tw.selnevio.tgcar.util.getCheckToken

@RunWith(RobolectricTestRunner::class)
class XmlConverterFactoryTest {

    private interface Api {
        @FormUrlEncoded @POST("getUid")
        fun getUid(@FieldMap queryMap: Map<String, String>): Call<GetUidResponse>

        @FormUrlEncoded @POST("getOtherLink")
        fun getOtherLink(@FieldMap queryMap: Map<String, String>): Call<GetOtherLinkResponse>
    }

    private fun retrofit(base: String) = Retrofit.Builder().baseUrl(base).addConverterFactory(XmlConverterFactory(Gson())).build()

    /**
     * The base URL is never contacted; convert passes the body to the converter directly, with no
     * annotations.
     */
    private fun convert(body: String) = retrofit("http://127.0.0.1/")
        .responseBodyConverter<GetOtherLinkResponse>(GetOtherLinkResponse::class.java, arrayOf())
        .convert(body.toResponseBody())

    @Test
    fun readsTheStandInsXmlEnvelopeWithItsEscapes() {
        val api = retrofit(StandIn.base).create(Api::class.java)
        val token = getCheckToken()
        // getUid runs first because getOtherLink needs a registered uid; both calls carry the
        // day's CHKTOKEN.
        val uid = api.getUid(mapOf("Sou" to "android", "CHKTOKEN" to token)).execute().body()!!.data[0].uid
        val links = api.getOtherLink(mapOf("Sou" to "android", "uid" to uid, "CHKTOKEN" to token)).execute().body()!!
        assertEquals("https://www.epb.taichung.gov.tw/air-quality?area=all&lang=zh-tw", links.link2)
    }

    @Test
    fun dropsTheDNullTrailer() {
        // A body made of one JSON object followed by a d-null object still parses to the first
        // object.
        val links = convert("""{"LINK1":"a","LINK2":"b","LINK3":"c","MSG":"","STATUS":"1"}{"d":null}""")!!
        assertEquals("c", links.link3)
    }

    @Test
    fun aBodyThatIsNotJsonGivesNull() {
        // Input that is not JSON yields null rather than an exception.
        assertNull(convert("<html><body>Runtime Error</body></html>"))
    }
}
