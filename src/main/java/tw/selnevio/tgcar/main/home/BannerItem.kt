/*
 * One banner entry: optional id, subject text and a placeholder flag.
 */
package tw.selnevio.tgcar.main.home

open class BannerItem(
        var isPlaceHolder: Boolean = false,
        open val id: String? = null,
        open val subject: String = "無消息"
)
