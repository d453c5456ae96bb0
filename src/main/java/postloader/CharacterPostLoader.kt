package postloader

import com.prinovio.loki.domain.contents.model.CharacterPostsResult
import com.prinovio.loki.domain.contents.usecase.PostUseCaseImpl
import com.prinovio.loki.domain.core.ServiceResult
import java.util.Locale

/**
 * Pages through one character's posts. [fetch] starts again from the first page, [refresh] loads
 * the next one; [scheduled] tells whether the server has more. [kind] is the paging kind the
 * loader was created with (2 for a character's posts).
 */
class CharacterPostLoader(
    private val characterId: String,
    private val postUseCase: PostUseCaseImpl,
    val kind: Int,
) {
    /** Whether the server reported further pages after the last page loaded. */
    var scheduled: Boolean = false
        private set

    /** The page asked for by the next [refresh]. */
    private var page: Int = 1

    /**
     * Loads the first page. It is cleared first, so a failure leaves no further pages to ask for.
     */
    suspend fun fetch(): ServiceResult<CharacterPostsResult> {
        scheduled = false
        page = 1
        return load()
    }

    /**
     * Loads the next page; on failure the page and [scheduled] stay as they were, so calling it
     * again retries the same page.
     */
    suspend fun refresh(): ServiceResult<CharacterPostsResult> = load()

    private suspend fun load(): ServiceResult<CharacterPostsResult> {
        val result = postUseCase.getPosts(characterId, Locale.getDefault().language, page.toString())
        if (result is ServiceResult.Success) {
            val pageCursor = result.data.pageCursor
            scheduled = pageCursor.hasMore
            // The server's token names the next page; without one the paging starts over.
            page = pageCursor.token?.toIntOrNull() ?: 1
        }
        return result
    }
}
