package tw.selnevio.tgcar.data.remote.response

interface IBaseResponse {
    fun getErrorMessage(): String
    fun getResult(): Boolean
    /**
     * Adds a new line asking the user to log in again.
     */
    fun getErrorTokenMessage(): String {
        return getErrorMessage() + "\n請重新登入！"
    }
}
