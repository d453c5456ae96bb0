/*
 * Follows a post's author with the local change first: markAuthorPosts runs before the follow
 * request, and on failure resetAuthorPosts undoes it after the failure is reported.
 */
package app.content

import app.analytics.event.FollowAi
import app.analytics.event.FollowSource
import app.analytics2.TrackingManager
import app.event2.FollowEvent
import app.subscription.SubscriptionEvent
import app.subscription.SubscriptionStatus
import com.prinovio.loki.domain.core.ServiceResult

suspend fun PostFeedViewModel.followPostCoroutine(postId: String, avatar: String, name: String) {
  markAuthorPosts(postId, avatar)

  // The postId is sent as the character id, so one key drives the local mark, the published event,
  // the tracking event and the rollback.
  val result1 = characterProfileUseCase.followCharacter(
    characterId = postId
  )

  when (result1) {
    ServiceResult.Loading -> Unit
    is ServiceResult.Success -> {
      SubscriptionStatus.followEvents.publish(
        event = SubscriptionEvent(
          state = FollowEvent.FOLLOWED,
          key = postId
        )
      )

      TrackingManager.dispatchEvent(
        event = FollowAi(
          characterId = postId,
          characterName = name,
          from = FollowSource.POST
        ),
        null
      )
    }

    is ServiceResult.Failure -> {
      setFailure(
        failure = result1
      )

      resetAuthorPosts(
        authorId = postId
      )
    }
  }
}
