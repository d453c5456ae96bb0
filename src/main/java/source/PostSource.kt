package source

import com.prinovio.loki.domain.contents.model.Post
import com.prinovio.loki.domain.contents.model.PostsResult
import com.prinovio.loki.domain.core.ServiceResult

/**
 * The posts that a list screen (all posts, one character's posts, the bookmarks) has loaded, with
 * the request for its pages; a post feed opened from that screen starts from these posts and pages
 * on from where the list stopped.
 */
class PostSource {
    /** The posts loaded so far, null before any page was loaded. */
    @Volatile
    var value: List<Post>? = null
        private set

    private var request: (suspend (cursor: String) -> ServiceResult<PostsResult>)? = null
    private var cursor: String = ""
    private var hasMore: Boolean = false

    /**
     * Points this source at a list's page request (the cursor of the first page is ""); the posts
     * loaded before are dropped.
     */
    fun attach(pageRequest: suspend (cursor: String) -> ServiceResult<PostsResult>) {
        request = pageRequest
        value = null
        cursor = ""
        hasMore = true
    }

    /** Whether a page request is set and the server has a further page. */
    fun hasNext(): Boolean = request != null && hasMore

    /** Loads the next page and appends its posts; the cursor moves on only on success. */
    suspend fun peek(): ServiceResult<PostsResult> = load(cursor, append = true)

    /** Loads the first page again; its posts replace the ones loaded before. */
    suspend fun advance(): ServiceResult<PostsResult> = load("", append = false)

    private suspend fun load(from: String, append: Boolean): ServiceResult<PostsResult> {
        val pageRequest = request ?: return ServiceResult.Loading
        val result = pageRequest(from)
        if (result is ServiceResult.Success) {
            val page = result.data
            value = if (append) value.orEmpty() + page.data else page.data
            cursor = page.pageCursor.token
            hasMore = page.pageCursor.hasMore
        }
        return result
    }
}
