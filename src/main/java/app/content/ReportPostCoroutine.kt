/*
 * Sends a report for a post with subjectType as the reason and sets a ReportSent success or a
 * failure on the view model.
 */
package app.content

import app.event2.PostEvent
import app.feed.ReportSent
import app.subscription.SubscriptionEvent
import app.subscription.SubscriptionStatus
import com.prinovio.loki.domain.core.ServiceResult

suspend fun PostFeedViewModel.reportPostCoroutine(postId: String, subjectType: String) {
  val result6 = postUseCase.reportPost(
    postId = postId,
    reason = subjectType
  )

  when (result6) {
    ServiceResult.Loading -> Unit
    is ServiceResult.Success ->
      setSuccess(action = ReportSent)

    is ServiceResult.Failure -> {
      setFailure(failure = result6)
    }
  }

  // This second check runs after setSuccess, so the REPORTED event goes out only on success and
  // after the UI action is set.
  if (result6 is ServiceResult.Success) {
    SubscriptionStatus.postEvents.publish(
      event = SubscriptionEvent(
        state = PostEvent.REPORTED,
        key = postId
      )
    )
  }
}
