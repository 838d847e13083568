/*
 * Sends every favorite UI state to a FavoriteStateCollector bound to this fragment; suspends while
 * collecting.
 */
package tw.selnevio.tgcar.main.map

suspend fun MapFragment.collectFavoriteUiState() {
    favoriteViewModel.favoriteUiState.collect(
        FavoriteStateCollector(
            mapFragment = this
        )
    )
}
