/*
 * Reply contract with a success flag and error text; the re-login variant appends a fixed prompt
 * after a newline.
 */
package tw.selnevio.tgcar.data.remote.response

interface IBaseResponse {
    val errorMessage: String
    val result: Boolean
    val errorTokenMessage: String
        get() = errorMessage + "\n請重新登入！"
}
