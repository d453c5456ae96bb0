/*
 * Pins a post for its author in the view model, then follows the character through the profile use
 * case, with postId used as the character id. On success it dispatches a FollowAi tracking event
 * tagged with the post source. On failure it reports the error and refreshes that author's posts.
 */
package app.feed2

import app.analytics.event.FollowAi
import app.analytics.event.FollowSource
import app.analytics2.TrackingManager
import com.prinovio.loki.domain.core.ServiceResult

internal suspend fun postSubmit(
    viewModel: FeedViewModel,
    postId: String,
    title: String,
    url: String
) {
    viewModel.setAuthorPostsPinned(postId, title)
    when (val result = viewModel.characterProfileUseCase.followCharacter(postId)) {
        ServiceResult.Loading -> Unit
        is ServiceResult.Success -> {
            result.data.also {
                TrackingManager.dispatchEvent(
                    FollowAi(
                        characterId = postId,
                        characterName = url,
                        from = FollowSource.POST
                    ),
                    null
                )
            }

        }

        is ServiceResult.Failure -> {
            viewModel.setFailure(result)
            viewModel.refreshPostsByAuthor(postId)
        }
    }
}
