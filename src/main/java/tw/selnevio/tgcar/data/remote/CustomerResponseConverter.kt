/*
 * Converts a response body to T through Gson, first deleting each {"d":null} fragment, and yields
 * null instead of throwing on parse errors or trailing JSON.
 */
package tw.selnevio.tgcar.data.remote

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import okhttp3.ResponseBody
import retrofit2.Converter
import java.io.StringReader

class CustomerResponseConverter<T>(private val gson: Gson, private val adapter: TypeAdapter<out T>) :
    Converter<ResponseBody, T?> {

    override fun convert(value: ResponseBody): T? = try {
        // string() reads and closes the whole body, so it can be read only once.
        val cleanedString = value.string().replace("{\"d\":null}", "")
        val jsonReader = gson.newJsonReader(StringReader(cleanedString))

        val result = adapter.read(jsonReader)

        if (jsonReader.peek() != JsonToken.END_DOCUMENT)
            throw JsonIOException("JSON document was not fully consumed.")
        else
            result
    } catch (e: Throwable) {
        null
    }
}
