package app.feed

import androidx.compose.foundation.pager.PagerState

// Tells whether the given page is the pager's current page.
internal class PageSelectedCheck(private val pagerState: PagerState, private val page: Int, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Reads currentPage at each call, so the result follows pager scrolling.
        0 -> pagerState.currentPage == page
        1 -> pagerState.currentPage == page
        2 -> pagerState.currentPage == page
else -> pagerState.currentPage == page
    }
}
