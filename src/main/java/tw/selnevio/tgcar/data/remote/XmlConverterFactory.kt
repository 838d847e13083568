/*
 * Unwraps each Retrofit response body from its XML string wrapper, then passes the JSON text to
 * CustomerResponseConverter with a Gson adapter for the declared type. As a result, API calls can
 * declare their JSON type directly.
 */
package tw.selnevio.tgcar.data.remote

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * The web service answers in the ASMX XML envelope <string xmlns="http://tempuri.org/">{json}</string>: the JSON is
 * taken out of it (XML-unescaped) and handed to CustomerResponseConverter. A body that isn't an envelope passes as is.
 */
class XmlConverterFactory(private val gson: Gson) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        // The adapter is looked up once for each declared type, and the returned converter reuses
        // it for every body.
        val converter = CustomerResponseConverter(gson, gson.getAdapter(TypeToken.get(type)))
        return Converter<ResponseBody, Any?> { body ->
            val text = body.string()
            // string() reads and closes the whole body. Group 1 is everything between the opening
            // string tag and the last closing one. When nothing matches, the raw text is parsed as
            // is.
            val json = envelope.find(text)?.groupValues?.get(1)?.let { unescape(it) } ?: text
            converter.convert(json.toResponseBody(body.contentType()))
        }
    }

    private companion object {
        val envelope = Regex("^\\s*(?:<\\?xml[^>]*\\?>)?\\s*<string\\b[^>]*>(.*)</string>\\s*$", RegexOption.DOT_MATCHES_ALL)
        val entity = Regex("&(#x[0-9a-fA-F]+|#[0-9]+|lt|gt|amp|quot|apos);")

        fun unescape(s: String) = entity.replace(s) {
            val e = it.groupValues[1]
            when {
                // For example, &#x41; and &#65; both become A. &amp;lt; becomes &lt; rather than
                // <, because replacement makes a single pass. An out-of-range code point throws.
                e.startsWith("#x") -> String(Character.toChars(e.drop(2).toInt(16)))
                e.startsWith("#") -> String(Character.toChars(e.drop(1).toInt()))
                else -> mapOf("lt" to "<", "gt" to ">", "amp" to "&", "quot" to "\"", "apos" to "'").getValue(e)
            }
        }
    }
}
