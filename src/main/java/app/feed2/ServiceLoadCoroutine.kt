/*
 * Bookmarks a post, flagging it first and clearing the flag again if the bookmark call fails.
 */
package app.feed2

import com.prinovio.loki.domain.core.ServiceResult

internal suspend fun FeedViewModel.serviceLoad(postId: String) {
    setPostFlagged(postId)
    val result = postUseCase.bookmarkPost(postId)
    if (result is ServiceResult.Failure) {
        setFailure(result)
        clearPostFlag(postId)
    }
}
