/*
 * Holds the results of the favorite screen's get and set calls for points, weekday settings and
 * cars. Every field defaults to null, so a state built with no arguments carries no data. copy()
 * can replace one result while keeping the others.
 */
package tw.selnevio.tgcar.main.favorite

import tw.selnevio.tgcar.data.remote.response.BaseResponse
import tw.selnevio.tgcar.data.remote.response.GetFavoriteWeekItem
import tw.selnevio.tgcar.data.remote.response.GetFavoritesCarListItem
import tw.selnevio.tgcar.data.remote.response.GetFavoritesResponse

data class FavoriteUiState(
    val getFavoritesData: GetFavoritesResponse? = null,
    val setFavoritesData: BaseResponse? = null,
    val getFavoritesWeekData: List<GetFavoriteWeekItem>? = null,
    val setFavoritesByWeekData: BaseResponse? = null,
    val getFavoritesCarListData: List<GetFavoritesCarListItem>? = null,
    val setFavoritesCarData: BaseResponse? = null,
)
