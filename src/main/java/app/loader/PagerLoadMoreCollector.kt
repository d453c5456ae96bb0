/*
 * Turns PagerStateQuery(pagerState, 2) into a snapshot flow and collects it with
 * IndexedFlowCollector, which receives the pager state, threshold, onLoadMore and 1;
 * ScrollEndCollector is not used here.
 */
package app.loader

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import app.player.IndexedFlowCollector
import app.ui.pager.PagerStateQuery

internal class PagerLoadMoreCollector(
    private val pagerState: PagerState,
    private val threshold: Int,
    private val onLoadMore: () -> Unit,
) {
    suspend fun run() {
        val flow = snapshotFlow(PagerStateQuery(pagerState, 2))
        flow.collect(IndexedFlowCollector(pagerState, threshold, onLoadMore, 1))
    }
}
