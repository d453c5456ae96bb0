/*
 * Replaces the feed with the iterator's next page and updates the focus index. Without an
 * iterator, it only sets paging to idle.
 */
package app.content

import app.state.PagingIdle
import com.prinovio.loki.domain.core.ServiceResult

suspend fun PostFeedViewModel.loadPostsPage() {
    val iterator = filterState ?: run {
        setPagingState(PagingIdle)
        return
    }

    val result = iterator.advance()
    if (result is ServiceResult.Success) {
        val page = result.data
        postsFlow.emit(page.data)
        updateFocusIndex()
        setPagingState(PagingIdle)
    }

    if (result is ServiceResult.Failure) {
        setPagingFailure(result)
    }
}
