/*
 * Likes a post with the local change first: likePost runs before the request, and if the request
 * fails the failure is reported and unlikePost reverts it.
 */
package app.content

import app.event2.PostEvent
import app.subscription.SubscriptionEvent
import app.subscription.SubscriptionStatus
import com.prinovio.loki.domain.core.ServiceResult

suspend fun PostFeedViewModel.likePostCoroutine(postId: String) {
  likePost(
    postId = postId
  )

  val result2 = postUseCase.likePost(
    postId = postId
  )

  when (result2) {
    // On Loading the local like stays and nothing is published.
    ServiceResult.Loading -> Unit
    is ServiceResult.Success -> {
      SubscriptionStatus.postEvents.publish(
        event = SubscriptionEvent(
          state = PostEvent.LIKED,
          key = postId
        )
      )
    }

    is ServiceResult.Failure -> {
      setFailure(failure = result2)

      unlikePost(postId = postId)
    }
  }
}
