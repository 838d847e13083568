/*
 * Callback from a weekday setting row, reporting only the tapped position.
 */
package tw.selnevio.tgcar.main.favorite

interface FavoriteSettingClickListener {
    fun onFavoriteSettingClickListener(position: Int)
}
