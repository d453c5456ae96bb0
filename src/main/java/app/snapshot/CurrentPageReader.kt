package app.snapshot

import androidx.compose.foundation.pager.PagerState

/** Reads the pager's current page, for a snapshotFlow (app/feed2/FlowCollectorJob.kt). */
class CurrentPageReader(private val state: PagerState) : () -> Int {
    override fun invoke(): Int = state.currentPage
}
