/*
 * Appends the next page from the filter iterator to the feed, only when an iterator exists, it has
 * more pages and the view state is initial.
 */
package app.content

import app.state.PagingIdle
import app.state.PagingLoading
import app.util.asPersistentListOrSelf
import app.util.isInitialState
import com.prinovio.loki.domain.core.ServiceResult
import kotlinx.coroutines.flow.update

suspend fun PostFeedViewModel.loadMorePosts() {
    val feed = filterState ?: return
    if (feed.hasNext() && viewState.isInitialState()) {
        setPagingState(PagingLoading)
        val result = feed.peek()
        if (result is ServiceResult.Success) {
            val pageData = result.data
            // The new page goes after the posts already shown, keeping their order.
            postsFlow.update { (it + pageData.data).asPersistentListOrSelf() }
            setPagingState(PagingIdle)
        }
        if (result is ServiceResult.Failure) {
            setPagingFailure(result)
        }
    }
}
