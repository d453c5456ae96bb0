package app.content

import com.prinovio.loki.domain.core.ServiceResult
import app.analytics.event.UnfollowAi
import app.analytics.event.AiProfileSource
import app.analytics2.TrackingManager
import app.events.ClearEvent
import app.events.ContentEvent
import app.event2.FollowEventKind

// Unfollows an author from inside the post feed. The follow flags of the author's posts are
// cleared first and set again if the request fails.
internal class UnfollowAction(
    private val viewModel: PostFeedViewModel,
    private val authorId: String,
    private val reason: String,
) {

    suspend fun run() {
        // Follow and subscribe flags of every post by this author are cleared before the request,
        // so the feed changes at once.
        viewModel.resetAuthorPosts(authorId)
        when (val result = viewModel.characterProfileUseCase.unfollowCharacter(authorId)) {
            ServiceResult.Loading -> Unit
            is ServiceResult.Success -> {
                ClearEvent.followSink.emit(ContentEvent(FollowEventKind.UNFOLLOWED, authorId))
                TrackingManager.dispatchEvent(
                    UnfollowAi(authorId, reason, AiProfileSource.POST),
                    null,
                )
            }

            is ServiceResult.Failure -> {
                viewModel.setFailure(result)
                // With no excepted post, every post by the author gets both flags set to true
                // again.
                viewModel.markAuthorPosts(authorId, null)
            }
        }
    }
}
