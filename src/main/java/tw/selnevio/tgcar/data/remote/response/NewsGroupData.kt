/*
 * Bundles one regular news list with two NewsGovData lists, each empty by default.
 */
package tw.selnevio.tgcar.data.remote.response

data class NewsGroupData(
    val dataList: List<NewsData> = emptyList(),
    val tgovList: List<NewsGovData> = emptyList(),
    val egovList: List<NewsGovData> = emptyList()
)
