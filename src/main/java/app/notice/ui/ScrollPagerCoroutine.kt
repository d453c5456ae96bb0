package app.notice.ui

import androidx.compose.foundation.pager.PagerState

// Moves the pager one page forward, never past the item count.
internal suspend fun scrollPagerCoroutine(pagerState: PagerState, items: ArrayList<*>) {
        // Only items.size is read, so the element type does not matter, hence ArrayList<*>.
        pagerState.scrollToPage((pagerState.currentPage + 1).let { nextPage ->
            if (nextPage >= items.size) {
                (items.size - 1).coerceAtLeast(0)
            } else {
                nextPage
            }
        })
    }
