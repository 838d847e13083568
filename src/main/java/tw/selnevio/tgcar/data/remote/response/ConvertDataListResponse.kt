/*
 * Extends IBaseResponse with a typed list that implementers build from their data.
 */
package tw.selnevio.tgcar.data.remote.response

import com.google.gson.Gson

interface ConvertDataListResponse<Data> : IBaseResponse {

    /**
     * Builds a new Gson on each read.
     */
    val gson: Gson
        get() = Gson()

    val convertData: List<Data>

    fun getResultDescString(): String {
        return ""
    }

}
