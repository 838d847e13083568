/*
 * Builds one lazily created Retrofit service for the remote web service, sending every request
 * through an OkHttp client that logs it first. Reading apiInterface triggers retrofitBuilder,
 * which builds the OkHttp client with loggingInterceptor and attaches an XML converter backed by
 * Gson. The base URL is read once, from the system property or BASE_URL.
 */
package tw.selnevio.tgcar.data.remote

import android.util.Log
import com.google.gson.Gson
import java.net.URLDecoder
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okio.Buffer
import retrofit2.Retrofit

object RetrofitClient {

    private const val TEST_URL = "https://cleaner.epb.taichung.gov.tw/TGservice/CleanerWebService.asmx/"
    private const val BASE_URL = "https://cleaner.epb.taichung.gov.tw/TGservice/CleanerWebService.asmx/"

    /**
     * Retrofit requires the base URL to end with '/' so that relative endpoint paths resolve under
     * asmx. The JVM system property tgcar.baseUrl points it elsewhere (tests and the start run).
     */
    private val url = System.getProperty("tgcar.baseUrl", BASE_URL)

    /**
     * Copies the body into a local buffer, URL-decodes it where possible, and logs it with the URL
     * before passing the request on.
     */
    private val loggingInterceptor = Interceptor { chain ->
        val request: Request = chain.request()
        val requestBody = request.body
        val buffer = Buffer()
        // A request without a body leaves the buffer empty, so nothing is logged after "Body:".
        requestBody?.writeTo(buffer)
        var bodyString: String = buffer.readUtf8()
        try {
            // Makes form-encoded bodies readable; if decoding throws, for example on a stray '%',
            // the raw text is kept.
            bodyString = URLDecoder.decode(bodyString, "UTF-8")
        } catch (e: Exception) {
        }
        Log.e("devlog_測試一下", "RequestBody-URL: ${request.url}\nBody:$bodyString")
        chain.proceed(request)
    }

    private val retrofitBuilder: Retrofit.Builder by lazy {
        // HTTP/1.1 only, with 60-second connect and read timeouts.
        val okHttpClient = OkHttpClient()
            .newBuilder()
            .protocols(arrayListOf(Protocol.HTTP_1_1))
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(loggingInterceptor)
            .build()
        Log.e("devlog-Retrofit-Url", url)
        Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(XmlConverterFactory(Gson())) //添加XML轉換器(使用Gson)
            .client(okHttpClient)
    }

    val apiInterface: ApiService by lazy {
        retrofitBuilder.build().create(ApiService::class.java)
    }

}
