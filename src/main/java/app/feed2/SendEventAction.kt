/*
 * Unfollows the character identified by roomId through the character profile use case. On success
 * it dispatches an UnfollowAi tracking event with the extra value and the POST source. On failure
 * it reports the error and sets the author's pinned posts to null.
 */
package app.feed2

import com.prinovio.loki.domain.core.Completion
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import app.analytics.event.AiProfileSource
import app.analytics.event.UnfollowAi
import app.analytics2.TrackingManager

@Suppress("UNCHECKED_CAST")
class SendEventAction(
    private val owner: FeedViewModel,
    private val roomId: String,
    private val extra: String
) {
    suspend operator fun invoke() {
        // This runs before the request, so the local posts change even when the unfollow later
        // fails; the Failure branch handles that case.
        owner.refreshPostsByAuthor(roomId)
        val result = owner.characterProfileUseCase.unfollowCharacter(roomId)
        if (result.isSuccess) {
            (result as ServiceResult.Success<*>).data as Completion
            TrackingManager.dispatchEvent(
                UnfollowAi(
                    this.roomId,
                    this.extra,
                    AiProfileSource.POST
                ), null
            )
        }
        if (result is ServiceResult.Failure) {
            owner.setFailure(result)
            owner.setAuthorPostsPinned(roomId, null)
        }
    }
}
