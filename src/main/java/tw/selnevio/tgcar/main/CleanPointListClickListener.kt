/*
 * Callbacks that a clean-point list row sends to its host for row taps and favorite toggling, each
 * with the item and its position.
 */
package tw.selnevio.tgcar.main

import tw.selnevio.tgcar.data.remote.response.GetFestivalAreaDataItem

interface CleanPointListClickListener {
    fun onCleanPointListClickListener(item: GetFestivalAreaDataItem, position: Int)

    fun onAddFavoriteClick(item: GetFestivalAreaDataItem, position: Int)
    fun onRemoveFavoriteClick(item: GetFestivalAreaDataItem, position: Int)
}
