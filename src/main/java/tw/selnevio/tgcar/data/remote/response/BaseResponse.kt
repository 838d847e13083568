/*
 * Holds a response's DATA, MSG and STATUS fields and adapts them to IBaseResponse.
 */
package tw.selnevio.tgcar.data.remote.response

import com.google.gson.annotations.SerializedName

data class BaseResponse (
    @SerializedName("DATA")
    var data: String,
    @SerializedName("MSG")
    var msg: String,
    @SerializedName("STATUS")
    var status: String
) : IBaseResponse {
    /**
     * Keeps the interface's default token message.
     */
    override val errorTokenMessage: String
        get() = super.errorTokenMessage
    /**
     * Only the exact string "1" counts as success; any other status is failure.
     */
    override val result: Boolean
        get() = status == "1"
    override val errorMessage: String
        get() = this.msg
}
