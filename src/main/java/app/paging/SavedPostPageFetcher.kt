/*
 * Fetches bookmarked post groups ten at a time, keeping the page number and the more-pages flag
 * between calls. advance resets that state and loads page one, while peek loads the stored page.
 * Both pass the result through updateCursor, which updates state only on success, so a failure
 * leaves it unchanged.
 */
package app.paging

import app.cursor.ItemCursor
import com.prinovio.loki.domain.contents.model.SavedPostsResult
import com.prinovio.loki.domain.contents.usecase.PostUseCaseImpl
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess

class SavedPostPageFetcher(
    private val useCase: PostUseCaseImpl,
    private val kind: Int,
) : ItemCursor {

    private var hasMorePages: Boolean = false
    private var nextPage: Int = 1

    override fun hasNext(): Boolean = hasMorePages

    override suspend fun peek(): ServiceResult<Any> {
        val page = nextPage.toString()
        val result: ServiceResult<Any> = when (kind) {
            0 -> useCase.getBookmarkedPostGroup(page, "10")
            else -> useCase.getBookmarkedPostGroup(page, "10")
        }
        return updateCursor(result)
    }

    override suspend fun advance(): ServiceResult<Any> {
        // Resetting before the request means a failed first fetch leaves hasNext false and peek
        // pointed at page one.
        nextPage = 1
        hasMorePages = false
        val result: ServiceResult<Any> = when (kind) {
            0 -> useCase.getBookmarkedPostGroup("1", "10")
            else -> useCase.getBookmarkedPostGroup("1", "10")
        }
        return updateCursor(result)
    }

    // Stores the paging state from a successful result and passes the result on
    private fun updateCursor(result: ServiceResult<Any>): ServiceResult<Any> {
        if (result.isSuccess()) {
            val body = (result as ServiceResult.Success).data as SavedPostsResult
            val pc = body.pageCursor
            hasMorePages = pc.hasMore
            // A null token falls back to page one, and token "3" makes the next peek request "3";
            // toInt throws on a non-numeric token.
            nextPage = (pc.token ?: "1").toInt()
        }
        return result
    }
}
