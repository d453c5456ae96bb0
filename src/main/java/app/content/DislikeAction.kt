/*
 * Runs an optimistic unlike of one post through PostFeedViewModel, then either broadcasts a
 * DISLIKED event on the cache sink or rolls the post list back.
 */
package app.content

import com.prinovio.loki.domain.core.ServiceResult
import app.events.ClearEvent
import app.events.ContentEvent
import app.event2.EventKind

// Removes the like from the post first and restores it if the request fails.
internal class DislikeAction(private val viewModel: PostFeedViewModel, private val postId: String) {

    suspend fun run() {
        viewModel.unlikePost(postId)
        when (val result = viewModel.postUseCase.unlikePost(postId)) {
            ServiceResult.Loading -> Unit
            is ServiceResult.Success -> {
                ClearEvent.cacheSink.emit(ContentEvent(EventKind.DISLIKED, postId))
            }

            is ServiceResult.Failure -> {
                viewModel.setFailure(result)
                // Undoes unlikePost: a likeCount of 5 that dropped to 4 returns to 5.
                viewModel.likePost(postId)
            }
        }
    }
}
