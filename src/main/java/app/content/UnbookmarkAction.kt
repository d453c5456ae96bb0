/*
 * Runs an optimistic unbookmark of one post through PostFeedViewModel, then broadcasts
 * UN_BOOKMARKED on the cache sink or sets the bookmark again.
 */
package app.content

import com.prinovio.loki.domain.core.ServiceResult
import app.events.ClearEvent
import app.events.ContentEvent
import app.event2.EventKind

// Removes the bookmark from the post first and restores it if the request fails.
internal class UnbookmarkAction(private val viewModel: PostFeedViewModel, private val postId: String) {

    suspend fun run() {
        // Flips postBookmarked to false before the request, so the list already shows the change
        // while it runs.
        viewModel.unbookmarkPost(postId)
        when (val result = viewModel.postUseCase.unBookmarkPost(postId)) {
            ServiceResult.Loading -> Unit
            is ServiceResult.Success -> {
                ClearEvent.cacheSink.emit(ContentEvent(EventKind.UN_BOOKMARKED, postId))
            }

            is ServiceResult.Failure -> {
                viewModel.setFailure(result)
                viewModel.bookmarkPost(postId)
            }
        }
    }
}
