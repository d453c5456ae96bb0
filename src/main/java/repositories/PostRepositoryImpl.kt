package repositories

import app.network.unwrap
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.prinovio.loki.data.core.network.MeApi
import com.prinovio.loki.data.core.network.PostsApi
import com.prinovio.loki.data.core.network.ReportApi
import com.prinovio.loki.domain.contents.model.Post
import com.prinovio.loki.domain.contents.model.PostCaptionResult
import com.prinovio.loki.domain.contents.model.SavedPostsResult
import com.prinovio.loki.domain.contents.model.SeenReferer
import com.prinovio.loki.domain.contents.repository.PostRepository
import com.prinovio.loki.domain.core.Completion

/**
 * Posts on the server: reading one, liking, bookmarking, reporting, chatting about it and marking
 * posts seen. Bookmarks are the user's own, so they go through [meApi]; [gson] builds the bodies.
 */
class PostRepositoryImpl(
    private val postsApi: PostsApi,
    private val meApi: MeApi,
    private val reportApi: ReportApi,
    private val gson: Gson,
) : PostRepository {

    private fun body(map: Map<String, Any?>): JsonObject = gson.toJsonTree(map).asJsonObject

    override suspend fun getPost(id: String): Post = postsApi.getPost(id).unwrap().toDomain()

    override suspend fun bookmarkPost(id: String): Completion = postsApi.bookmarkPost(id).unwrap().toDomain()

    override suspend fun getBookmarks(perPage: String?, page: String?): SavedPostsResult =
        meApi.bookmarks(perPage, page).unwrap().toDomain()

    /** A single id is sent as a one-element list, to the same endpoint as [removeBookmarks]. */
    override suspend fun removeBookmark(id: String): Completion =
        meApi.removeBookmarks(body(mapOf("post_ids" to listOf(id)))).unwrap().toDomain()

    override suspend fun removeBookmarks(ids: ArrayList<String>): Completion =
        meApi.removeBookmarks(body(mapOf("post_ids" to ids))).unwrap().toDomain()

    /** Likes the post [comment] (the id of the post). */
    override suspend fun postComment(comment: String): Completion = postsApi.postLikes(comment).unwrap().toDomain()

    /** Takes back the like on the post [id]. */
    override suspend fun deleteComment(id: String): Completion = postsApi.deletePostLikes(id).unwrap().toDomain()

    /** Opens a chat about the post; the result names the chat room. */
    override suspend fun postChat(id: String): PostCaptionResult = PostCaptionResult(postsApi.postChat(id).unwrap().id)

    override suspend fun reportPost(id: String, comment: String): Completion {
        val map = LinkedHashMap<String, Any?>()
        map["issue_reason"] = comment
        map["issuable_type"] = "Post"
        map["issuable_id"] = id
        return reportApi.report(body(map)).unwrap().toDomain()
    }

    override suspend fun blockPost(id: String): Completion = postsApi.blockPost(id).unwrap().toDomain()

    /** The ids string is sent as a one-element list. */
    override suspend fun seenPosts(referer: SeenReferer, ids: String): Completion {
        val refStr = when (referer) {
            SeenReferer.SEEN_FEED -> "feed"
            SeenReferer.SEEN_DETAIL -> "detail"
        }
        val map = LinkedHashMap<String, Any?>()
        map["referer"] = refStr
        map["post_ids"] = listOf(ids)
        return postsApi.postSeens(body(map)).unwrap().toDomain()
    }
}
