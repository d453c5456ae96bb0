/*
 * Banners default to null rather than an empty list, while the history list defaults to empty.
 */
package app.state2

import kotlinx.collections.immutable.ImmutableList as d_2
import kotlinx.collections.immutable.persistentListOf

data class GemHistoryScreenState(
    val banners: d_2<BannerState>? = null,
    val historyList: d_2<GemHistory> = persistentListOf()
)
