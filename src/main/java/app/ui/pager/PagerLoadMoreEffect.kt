package app.ui.pager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * Calls [onLoadMore] each time the pager's current page comes within [buffer] pages of its last
 * page (with buffer 0: reaches the last page).
 */
@Composable
fun PagerLoadMoreEffect(pagerState: PagerState, buffer: Int, onLoadMore: () -> Unit) {
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }
            .map { page -> page >= pagerState.pageCount - 1 - buffer }
            .distinctUntilChanged()
            .filter { it }
            .collect { onLoadMore() }
    }
}
