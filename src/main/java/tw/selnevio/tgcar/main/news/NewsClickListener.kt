/*
 * Callback interface that reports a tapped news item by its position.
 */
package tw.selnevio.tgcar.main.news

interface NewsClickListener {
    fun onNewsClickListener(position: Int)
}
