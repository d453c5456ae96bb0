package app.ui5

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import app.loader.ListLoadMoreCollector
import app.loader.PagerLoadMoreCollector
import app.loader.ScrollEndCollector

/*
 * Load-more effects of the paged lists: each watches its scroll state while it is in composition
 * and calls onLoadMore once the end comes within threshold items (or pages). The collection
 * restarts only when the state or the threshold changes; a new onLoadMore is picked up without a
 * restart.
 */

/** Load-more effect of a lazy list. */
@Composable
fun LazyListLoadMore(listState: LazyListState, threshold: Int, onLoadMore: () -> Any?) {
    val currentOnLoadMore by rememberUpdatedState(onLoadMore)
    LaunchedEffect(listState, threshold) {
        ListLoadMoreCollector(listState, threshold) { currentOnLoadMore() }.run()
    }
}

/** Load-more effect of a lazy grid. */
@Composable
fun LazyGridLoadMore(gridState: LazyGridState, threshold: Int, onLoadMore: () -> Any?) {
    val currentOnLoadMore by rememberUpdatedState(onLoadMore)
    LaunchedEffect(gridState, threshold) {
        // Mode 1 makes ScrollEndCollector read each value as the grid's LazyGridLayoutInfo.
        snapshotFlow { gridState.layoutInfo }
            .collect(ScrollEndCollector(threshold, 1) { currentOnLoadMore() })
    }
}

/** The state of a paged lazy grid, which [LazyGridLoadMore] watches. */
@Composable
fun rememberListItemState(): LazyGridState = rememberLazyGridState()

/** Load-more effect of a pager: counts pages from its settled page. */
@Composable
fun PagerLoadMore(pagerState: PagerState, threshold: Int, onLoadMore: () -> Any?) {
    val currentOnLoadMore by rememberUpdatedState(onLoadMore)
    LaunchedEffect(pagerState, threshold) {
        PagerLoadMoreCollector(pagerState, threshold) { currentOnLoadMore() }.run()
    }
}
