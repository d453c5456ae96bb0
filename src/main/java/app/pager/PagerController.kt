package app.pager

import androidx.compose.foundation.pager.PagerState

/**
 * A pager that its items scroll to (app.product.ui.DeferredAction kind 0, a tap on an item of the
 * sign-up's age pager): [scroller] moves it, and [pageOf] gives an item's page (one item a page).
 */
class PagerController(val state: PagerState) {
    val scroller = Scroller(state)

    fun pageOf(index: Int): Int = index

    class Scroller(private val state: PagerState) {
        /** Scrolls to [page], animated or at once, [pageOffset] pixels past its start. */
        suspend fun scrollTo(animate: Boolean, page: Int, pageOffset: Int) {
            val fraction = if (state.pageSize > 0) pageOffset.toFloat() / state.pageSize else 0f
            if (animate) state.animateScrollToPage(page, fraction) else state.scrollToPage(page, fraction)
        }
    }
}
