package app.loader

import app.player.IndexedFlowCollector
import app.ui.pager.PagerStateQuery

internal class PagerLoadMoreCollector(
    private val pagerState: E.e_2,
    private val threshold: Int,
    private val onLoadMore: () -> Unit,
) {
    suspend fun run() {
        val flow = U.d_2.b0(PagerStateQuery(pagerState, 2))
        // Pager values go to IndexedFlowCollector rather than ScrollEndCollector.
        flow.collect(IndexedFlowCollector(pagerState, threshold, onLoadMore, 1))
    }
}
