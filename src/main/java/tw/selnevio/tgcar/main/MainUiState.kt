/*
 * Immutable snapshot of three main-screen results, each of them null by default.
 */
package tw.selnevio.tgcar.main

import tw.selnevio.tgcar.data.remote.response.OtherLinkData
import tw.selnevio.tgcar.data.remote.response.SetUidRegResponse

data class MainUiState(
    val getUidData: String? = null,
    val setUidRegData: SetUidRegResponse? = null,
    val getOtherLinkData: OtherLinkData? = null
)
