/*
 * Callbacks from a favorite point row: button taps also carry a FavoriteClickType naming the
 * button, while whole-row taps carry only the item and its position.
 */
package tw.selnevio.tgcar.main.favorite

import tw.selnevio.tgcar.data.remote.response.GetFavoritesItem

interface FavoriteClickListener {
    fun onFavoriteClickListener(
        type: FavoriteViewBindRule.FavoriteClickType,
        nowFavoritesItem: GetFavoritesItem,
        position: Int
    )

    fun onFavoriteItemClickListener(nowFavoritesItem: GetFavoritesItem, position: Int)
}
