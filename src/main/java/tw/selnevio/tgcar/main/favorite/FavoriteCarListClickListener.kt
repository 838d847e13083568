/*
 * Callbacks from a favorite-car row: one for its favorite button and one for a tap on the whole
 * row, each with the item and its position.
 */
package tw.selnevio.tgcar.main.favorite

import tw.selnevio.tgcar.data.remote.response.GetFavoritesCarListItem

interface FavoriteCarListClickListener {
    fun onFavoriteCarListClickListener(item: GetFavoritesCarListItem, position: Int)

    fun onFavoriteCarListItemClickListener(item: GetFavoritesCarListItem, position: Int)
}
