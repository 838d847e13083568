/*
 * Wraps a single PostData string so BaseRequest's serializers apply to it.
 */
package tw.selnevio.tgcar.data.remote.request

data class RequestData(
    val PostData: String
) : BaseRequest()
