package app.feed2

import com.prinovio.loki.domain.core.ServiceResult

internal suspend fun FeedViewModel.serviceLoad(postId: String) {
    // Marked pending before the call. Only a failure clears the flag, so a successful post stays
    // marked.
    addPendingPostId(postId)
    val result = postUseCase.execute(postId)
    if (result is ServiceResult.Failure) {
        setFailure(result)
        clearPostFlag(postId)
    }
}
