package app.collect

import androidx.compose.foundation.pager.PagerState
import app.feed2.FeedViewModel
import kotlinx.coroutines.flow.FlowCollector

/** Hands each page that the feed's pager comes to ([pagerState]'s) to the feed's view model. */
class PageChangeCollector(
    private val pagerState: PagerState,
    private val viewModel: FeedViewModel,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        viewModel.onPageSettled(value)
    }
}
