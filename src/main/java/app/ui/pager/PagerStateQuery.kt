/*
 * Returns a lambda that reads one PagerState value chosen by id, such as the current, settled or
 * target page, the offset fraction, or a Boolean about the first, last or only page. The value is
 * read when the lambda is called, and any id outside 0 to 9 yields targetPage.
 */
package app.ui.pager

import androidx.compose.foundation.pager.PagerState

internal fun PagerStateQuery(pagerState: PagerState, id: Int): () -> Any = {
    when (id) {
        0 -> pagerState.currentPage
        1 -> if (pagerState.currentPage == 0) {
            true
        } else {
            false
        }
        2 -> pagerState.settledPage
        3 -> pagerState.currentPageOffsetFraction
        4 -> pagerState.currentPageOffsetFraction
        5 -> if (pagerState.currentPage != 0) {
            true
        } else {
            false
        }
        6 -> pagerState.currentPage != pagerState.pageCount - 1
        7 -> pagerState.currentPage
        8 -> pagerState.pageCount != 1
        9 -> if (pagerState.currentPage == 0) {
            true
        } else {
            false
        }
        else -> pagerState.targetPage
    }
}
