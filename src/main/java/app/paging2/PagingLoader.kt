/*
 * Pages through one of three server lists for a single key string held in callback, picking the
 * use case by kind and casting source to match it. advance() restarts from page 1 and peek()
 * requests the page stored in page. After each successful response, the cursor's hasMore is copied
 * into scheduled and its token into page, so the next peek() asks for the page the server named.
 * hasNext() reports scheduled.
 */
package app.paging2

import app.cursor.ItemCursor
import com.prinovio.loki.domain.chat.model.SharedPostsPagingResult
import com.prinovio.loki.domain.chat.usecase.ChatRoomUseCase
import com.prinovio.loki.domain.contents.model.CharacterPostsResult
import com.prinovio.loki.domain.contents.usecase.PostUseCaseImpl
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import com.prinovio.loki.domain.monetize.model.ElectricHistoryResult
import com.prinovio.loki.domain.monetize.usecase.ElectricsUseCaseImpl

// kind 0: electric history, 1: shared chat posts, others: character posts.
class PagingLoader private constructor(
    val kind: Int,
    var callback: Any?,
    var source: Any?,
    var page: Int
) : ItemCursor {
    /**
     * Mirrors the server's hasMore.
     */
    var scheduled: Boolean = false

    /**
     * Takes kind from the caller and starts at page 1; a null callback makes the later cast to
     * String throw when a page is requested.
     */
    constructor(callback: String?, source: Any?, kind: Int) : this(kind, callback, source, 1)
    /**
     * Fixes kind to 1, so source is always used as a ChatRoomUseCase.
     */
    constructor(callback: String?, source: com.prinovio.loki.domain.chat.usecase.ChatRoomUseCase) : this(1, callback, source, 1)

    /**
     * Clears scheduled and page before the request, so a failed first page leaves hasNext() false
     * and page at 1. For example, a successful response whose token is "3" and whose hasMore is
     * true leaves page 3 and scheduled true.
     */
    override suspend fun advance(): Any? {
        return when (kind) {
            0 -> {
                scheduled = false
                page = 1
                val result = (source as ElectricsUseCaseImpl).getElectricHistory(callback as String, "1", "10")
                if (result.isSuccess()) {
                    val pageCursor = ((result as ServiceResult.Success<*>).data as ElectricHistoryResult).pageCursor
                    scheduled = pageCursor.hasMore
                    // A null token falls back to page 1, and a token that is not numeric throws
                    // NumberFormatException from toInt().
                    page = pageCursor.token?.toInt() ?: 1
                }
                result
            }
            1 -> {
                scheduled = false
                page = 1
                val result = (source as ChatRoomUseCase).getSharedPosts(callback as String, "1", "9")
                if (result.isSuccess()) {
                    val pageCursor = ((result as ServiceResult.Success<*>).data as SharedPostsPagingResult).pageCursor
                    scheduled = pageCursor.hasMore
                    page = pageCursor.token?.toInt() ?: 1
                }
                result
            }
            else -> {
                scheduled = false
                page = 1
                val result = (source as PostUseCaseImpl).getPosts(callback as String, "1", "9")
                if (result.isSuccess()) {
                    val pageCursor = ((result as ServiceResult.Success<*>).data as CharacterPostsResult).pageCursor
                    scheduled = pageCursor.hasMore
                    page = pageCursor.token?.toInt() ?: 1
                }
                result
            }
        }
    }

    /**
     * Nothing is reset first, so after a failed request page and scheduled keep their old values,
     * and calling peek() again asks for the same page.
     */
    override suspend fun peek(): Any? {
        return when (kind) {
            0 -> {
                val result = (source as ElectricsUseCaseImpl).getElectricHistory(callback as String, page.toString(), "10")
                if (result.isSuccess()) {
                    val pageCursor = ((result as ServiceResult.Success<*>).data as ElectricHistoryResult).pageCursor
                    scheduled = pageCursor.hasMore
                    page = pageCursor.token?.toInt() ?: 1
                }
                result
            }
            1 -> {
                val result = (source as ChatRoomUseCase).getSharedPosts(callback as String, page.toString(), "9")
                if (result.isSuccess()) {
                    val pageCursor = ((result as ServiceResult.Success<*>).data as SharedPostsPagingResult).pageCursor
                    scheduled = pageCursor.hasMore
                    page = pageCursor.token?.toInt() ?: 1
                }
                result
            }
            else -> {
                val result = (source as PostUseCaseImpl).getPosts(callback as String, page.toString(), "9")
                if (result.isSuccess()) {
                    val pageCursor = ((result as ServiceResult.Success<*>).data as CharacterPostsResult).pageCursor
                    scheduled = pageCursor.hasMore
                    page = pageCursor.token?.toInt() ?: 1
                }
                result
            }
        }
    }

    override fun hasNext(): Boolean = scheduled
}
