/*
 * Fetches either the user's followings at ten per page or blocked characters at twenty per page,
 * chosen by kind. Between calls it keeps the page number and the more-pages flag. advance resets
 * that state and loads the first page, and peek loads the stored page. Only successful results
 * update the state, in updateCursor.
 */
package app.paging

import app.cursor.ItemCursor
import com.prinovio.loki.domain.contents.model.CharactersResult
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import com.prinovio.loki.domain.user.model.FollowingsResult
import com.prinovio.loki.domain.user.usecase.MeUseCase

class UserPageFetcher(
    private val useCase: MeUseCase,
    private val kind: Int, // 0 = followings, otherwise characters
) : ItemCursor {

    private var hasMorePages: Boolean = false
    private var nextPage: Int = 1

    override fun hasNext(): Boolean = hasMorePages

    override suspend fun peek(): ServiceResult<Any> {
        val page = nextPage.toString()
        val result: ServiceResult<Any> = when (kind) {
            0 -> useCase.getFollowingsList(page, "10")
            else -> useCase.getBlockedCharacters(page, "20")
        }
        return updateCursor(result)
    }

    override suspend fun advance(): ServiceResult<Any> {
        // Clearing state first means a failed first fetch leaves hasNext false and the stored page
        // at one.
        nextPage = 1
        hasMorePages = false
        // The first characters page is requested without a page token
        val result: ServiceResult<Any> = when (kind) {
            0 -> useCase.getFollowingsList("1", "10")
            else -> useCase.getBlockedCharacters(null, "20")
        }
        return updateCursor(result)
    }

    // Stores the paging state from a successful result and passes the result on
    private fun updateCursor(result: ServiceResult<Any>): ServiceResult<Any> {
        if (result.isSuccess()) {
            val data = (result as ServiceResult.Success).data
            // kind chose the request, so it also decides which result type the success data is
            // cast to; a mismatch would throw.
            val pc = if (kind == 0) {
                (data as FollowingsResult).pageCursor
            } else {
                (data as CharactersResult).pageCursor
            }
            hasMorePages = pc.hasMore
            // For example, token "2" makes the next peek request page "2", and a missing token
            // falls back to "1".
            nextPage = (pc.token ?: "1").toInt()
        }
        return result
    }
}
