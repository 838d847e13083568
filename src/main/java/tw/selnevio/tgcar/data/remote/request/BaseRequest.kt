/*
 * Serializes any subclass's fields with Gson into a string map, plain JSON, AES-encrypted JSON or
 * a text/plain request body.
 */
package tw.selnevio.tgcar.data.remote.request

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import tw.selnevio.tgcar.util.AESUtil

open class BaseRequest {

    /**
     * Goes through a JsonTree so each field becomes one map entry keyed by its Gson name.
     */
    fun toMap(): Map<String, String> {
        val gson = Gson() //new instance
        val mapType: Type = object : TypeToken<Map<String, String>>() {}.type
        return gson.fromJson(gson.toJsonTree(this), mapType)
    }

    fun toJson(): String {
        val gson = Gson()//new instance
        return gson.toJson(this)
    }

    fun toJsonEncrypt(): String {
        return AESUtil.encrypt(Gson().toJson(this))
    }

    /**
     * The body carries plain JSON, not toJsonEncrypt's output.
     */
    fun toRequestBody(): RequestBody {
        return this.toJson().toRequestBody("text/plain".toMediaTypeOrNull())
    }
}
