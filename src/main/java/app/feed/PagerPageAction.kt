package app.feed

import androidx.compose.foundation.pager.PagerState

/**
 * A tap on the page [page] of a pager of posts (the feed's or the post feed's; [kind] names which
 * item the page shows): the pager settles on that page.
 */
class PagerPageAction(
    private val pagerState: PagerState,
    private val page: Int,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        pagerState.requestScrollToPage(page)
    }
}
