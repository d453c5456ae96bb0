/*
 * Fills the feed from the filter's posts, or from a single fetched post when a highlighted post id
 * is missing from them. With neither posts nor an id, nothing is emitted.
 */
package app.content

import app.state.PagingIdle
import com.prinovio.loki.domain.core.ServiceResult

suspend fun PostFeedViewModel.loadPosts() {
    val posts = filterMode.value
    val highlightId = focusPostId

    val single = when {
        posts.isNullOrEmpty() && highlightId != null -> {
            postUseCase.getPost(highlightId)
        }

        !posts.isNullOrEmpty() && highlightId.isNullOrEmpty() -> {
            postsFlow.emit(posts)
            setPagingState(PagingIdle)
            return
        }

        // For example, posts [a, b] with highlight c fetch post c; a successful fetch makes the
        // feed just [c].
        !posts.isNullOrEmpty() && highlightId != null -> {
            val matchingPost = posts.find { it.postId == highlightId }
            if (matchingPost != null) {
                postsFlow.emit(posts)
                setPagingState(PagingIdle)
                return
            }
            postUseCase.getPost(highlightId)
        }

        else -> null
    }

    // A failed fetch emits nothing and leaves the paging state as it was.
    if (single is ServiceResult.Success) {
        postsFlow.emit(listOf(single.data))
        setPagingState(PagingIdle)
    }
}
