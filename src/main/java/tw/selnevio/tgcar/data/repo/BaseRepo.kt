/*
 * Runs a suspending call on the IO dispatcher and turns its outcome into a ResourceState. A
 * returned value is wrapped in Success, and any thrown Throwable becomes a Failure that carries a
 * message string. Subclasses such as FavoriteRepo pass their request lambdas through safeApiCall,
 * so their callers get a value back instead of an exception.
 */
package tw.selnevio.tgcar.data.repo

import android.util.Log
import com.google.gson.JsonParseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import retrofit2.HttpException
import tw.selnevio.tgcar.data.remote.ResourceState
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

abstract class BaseRepo {
    /**
     * The bound T : Any keeps T non-nullable, so a lambda whose result type is nullable does not
     * compile against this method.
     */
    suspend fun <T : Any> safeApiCall(apiCall: suspend () -> T): ResourceState<T> {
        // withContext moves the whole call, including the catch, onto Dispatchers.IO, so it may be
        // called from the main thread; the result is handed back in the caller's context.
        return withContext(Dispatchers.IO) {
            try {
                ResourceState.Success(apiCall())
            } catch (throwable: Throwable) {
                // Branches are tested top to bottom and the first matching type wins, including
                // subclasses of the listed types. For example, an HttpException with code 404
                // yields "HTTP Error: 404 " followed by its message.
                when (throwable) {
                    is KotlinNullPointerException -> {
                        // Only this branch logs the throwable; every other branch keeps just a
                        // message string and drops the stack trace.
                        Log.e("safeApiCall", "KotlinNullPointerException occurred", throwable)
                        ResourceState.Failure(DATA_EMPTY)
                    }
                    is ConnectException -> {
                        ResourceState.Failure(UN_KNOW_ERROR)
                    }
                    is UnknownHostException -> {
                        ResourceState.Failure(NETWORK_ERROR)
                    }
                    is SocketTimeoutException -> {
                        ResourceState.Failure(TIMEOUT_ERROR)
                    }
                    is SSLException -> {
                        ResourceState.Failure(SSL_ERROR)
                    }
                    is IllegalArgumentException -> {
                        ResourceState.Failure(BAD_REQUEST)
                    }
                    is JsonParseException, is JSONException-> {
                        ResourceState.Failure(PARSE_ERROR)
                    }
                    is HttpException -> {
                        ResourceState.Failure("HTTP Error: ${throwable.code()} ${throwable.message()}")
                    }
                    else -> {
                        // toString gives the class name plus the message, e.g.
                        // "java.io.IOException: reset", so unknown failures still carry their
                        // type.
                        ResourceState.Failure(throwable.toString())
                    }
                }
            }
        }
    }

    /**
     * Fixed messages used by the branches above; callers that compare Failure messages depend on
     * these exact strings.
     */
    companion object {
        const val DATA_EMPTY = "資料為空！"
        const val UN_KNOW_ERROR = "未知錯誤！，請重新嘗試。"
        const val NETWORK_ERROR = "無法連線，請確認網路狀態"
        const val TIMEOUT_ERROR = "連線逾時"
        const val SSL_ERROR = "SSL 憑證驗證失敗"
        const val BAD_REQUEST = "請求參數錯誤"
        const val PARSE_ERROR = "資料解析錯誤"
    }
}
