/*
 * Pages through a post's comments twenty at a time. loadFirstPage fetches page 1 and records
 * whether more pages exist. loadNextPage then requests the page after the last one it loaded, and
 * returns null when hasMore is false or the call fails.
 */
package app.comments2

import com.prinovio.loki.domain.comments.model.PostComment
import com.prinovio.loki.domain.comments.usecase.PostCommentsUseCase
import com.prinovio.loki.domain.comments.model.PagedPostComments
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess

internal class CommentPager(
    private val postId: String,
    private val postCommentsUseCase: PostCommentsUseCase
) {
    /**
     * Counts the pages advanced by loadNextPage; after pages 1 and 2 have loaded it is 2, so the
     * next request asks for "3".
     */
    private var page = 1
    var hasMore = false
        private set

    suspend fun loadFirstPage(): MutableList<PostComment>? {
        val result = postCommentsUseCase.getPostComments(postId, "1", "20")
        return if (result.isSuccess) {
            val data = (result as ServiceResult.Success<PagedPostComments>).data
            hasMore = data.pageCursor.hasMore
            data.postComments
        } else {
            null
        }
    }

    suspend fun loadNextPage(): MutableList<PostComment>? {
        if (!hasMore) return null
        val result = postCommentsUseCase.getPostComments(postId, "${page + 1}", "20")
        return if (result.isSuccess) {
            val data = (result as ServiceResult.Success<PagedPostComments>).data
            // Advanced only on success, so a failed request retries the same page number on the
            // next call.
            page++
            hasMore = data.pageCursor.hasMore
            data.postComments
        } else {
            null
        }
    }
}
