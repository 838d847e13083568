/*
 * Home screen state; the marquee news list is null until loaded or after clearing.
 */
package tw.selnevio.tgcar.main.home

import tw.selnevio.tgcar.data.remote.response.MarqueeNewsItem

data class HomeUiState(val getMarqueeNewsSou: List<MarqueeNewsItem>? = null)
