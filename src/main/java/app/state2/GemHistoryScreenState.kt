package app.state2

import cf.d_2
import df.h_2

/**
 * banners is nullable, so null differs from an empty d_2; historyList defaults to h_2.b.
 */
data class GemHistoryScreenState(
    val banners: d_2<BannerState>? = null,
    val historyList: d_2<GemHistory> = h_2.b
)
