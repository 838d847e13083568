/*
 * Copies the three link fields, unparsed, into an OtherLinkData.
 */
@file:JvmName("GetOtherLinkResponseKt")

package tw.selnevio.tgcar.data.remote.response

fun GetOtherLinkResponse.toOtherLinkData(): OtherLinkData {
    return OtherLinkData(link1, link2, link3)
}
