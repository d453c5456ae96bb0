package app.player

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the page indexes of a pager (its settled page) and asks for more pages once the index
 * comes within [threshold] pages of the last page. [mode] 1 is the pager variant, the one its
 * callers use; any other value reads the pager's current page instead of the emitted index.
 */
class IndexedFlowCollector(
    private val pagerState: PagerState,
    private val threshold: Int,
    private val onLoadMore: () -> Unit,
    private val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val index = if (mode == 1) (value as Number).toInt() else pagerState.currentPage
        val pageCount = pagerState.pageCount
        // With 20 pages and threshold 3, pages 17, 18 and 19 ask for more; an empty pager never does.
        if (pageCount > 0 && index >= pageCount - threshold) {
            onLoadMore()
        }
    }
}
