/*
 * Holds the news screen's data: news groups, area groups and the setNewsArea, setNOPUSH and
 * getNOPUSH strings, each null until set.
 */
package tw.selnevio.tgcar.main.news

import tw.selnevio.tgcar.data.remote.response.GetNewsAreaGroupData
import tw.selnevio.tgcar.data.remote.response.NewsGroupData

data class NewsUiState(
    val newsGroup: NewsGroupData? = null,

    val setNewsArea: String? = null,

    val getNewsAreaGroupData: GetNewsAreaGroupData? = null,

    val setNOPUSH: String? = null,

    val getNOPUSH: String? = null
) {}
