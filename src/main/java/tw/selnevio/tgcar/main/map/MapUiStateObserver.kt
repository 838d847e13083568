/*
 * Suspends collecting mapUiState, passing each state to this fragment's collector.
 */
package tw.selnevio.tgcar.main.map

internal suspend fun MapFragment.observeMapUiState() {
    mapViewModel.mapUiState.collect(
        MapUiStateCollector(this)
    )
}
