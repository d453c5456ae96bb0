/*
 * Bookmarks a post optimistically: the local mark is set first, then the request is sent, and a
 * success sends a BOOKMARKED content action event.
 */
package app.content

import app.analytics.ContentActionType
import app.event.ContentActionEvent
import app.event.SubscriptionStatus
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess

suspend fun PostFeedViewModel.bookmarkAction(contentId: String) {
    // The bookmark is shown before the request is sent.
    bookmarkPost(contentId)
    val result = postUseCase.bookmarkPost(contentId)
    if (result.isSuccess) {
        SubscriptionStatus.contentActions.send(
            ContentActionEvent(
                ContentActionType.BOOKMARKED,
                contentId
            )
        )
    }
    // On failure the error is shown and the local bookmark is removed again.
    if (result is ServiceResult.Failure) {
        setFailure(result)
        unbookmarkPost(contentId)
    }

}
