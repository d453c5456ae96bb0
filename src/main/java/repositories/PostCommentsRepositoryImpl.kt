/*
 * Sends the post comment screen's actions to the server: each method builds any JSON body it
 * needs, calls one endpoint, unwraps the response and maps it to its domain form. Reports of
 * comments and of users share one body builder and the comment report endpoint, and differ only in
 * issuable type. Blocking a user goes to the separate issues API, with no reason in its body.
 */
package repositories

import app.network.unwrap
import com.google.gson.JsonObject
import com.prinovio.loki.data.core.network.IssuesApi
import com.prinovio.loki.data.core.network.PostCommentsApi
import com.prinovio.loki.domain.comments.model.PagedPostComments
import com.prinovio.loki.domain.comments.model.PostComment
import com.prinovio.loki.domain.comments.repository.PostCommentsRepository
import com.prinovio.loki.domain.core.Completion

/**
 * The comments under a post, read and written through [api]; blocking a comment's author goes to
 * [issuesApi].
 */
class PostCommentsRepositoryImpl(
    private val api: PostCommentsApi,
    private val issuesApi: IssuesApi,
) : PostCommentsRepository {

    override suspend fun getPostComments(episodeId: String, pageCursor: String?, perPage: String?): PagedPostComments =
        api.getPostComments(episodeId, pageCursor, perPage).unwrap().toDomain()

    override suspend fun deletePostComment(commentId: String): Completion =
        api.delete(commentId).unwrap().toDomain()

    /** Writes [text] under the post; [parentId] makes it a reply to that comment. */
    override suspend fun leavePostComment(episodeId: String, parentId: String?, text: String, type: String): PostComment {
        val body = JsonObject()
        body.addProperty("content", text)
        // Gson's addProperty stores a null parentId as a JSON null in the object rather than
        // leaving the key out.
        body.addProperty("parent_id", parentId)
        body.addProperty("content_type", type)
        return api.postComments(episodeId, body).unwrap().toDomain()
    }

    override suspend fun reportPostComment(commentId: String, reason: String): Completion =
        api.reportPostComment(reportBody("PostComment", commentId, reason)).unwrap().toDomain()

    override suspend fun blockUser(userId: String): Completion {
        val body = JsonObject()
        body.addProperty("issuable_type", "User")
        body.addProperty("issuable_id", userId)
        return issuesApi.postIssues(body).unwrap().toDomain()
    }

    /**
     * The report uses the comment report endpoint with issuable type User, while blockUser goes to
     * the issues API.
     */
    override suspend fun reportUser(userId: String, reason: String): Completion =
        api.reportPostComment(reportBody("User", userId, reason)).unwrap().toDomain()

    override suspend fun likePostComment(commentId: String): Completion =
        api.likesPostComment(commentId).unwrap().toDomain()

    override suspend fun unlikePostComment(commentId: String): Completion =
        api.unlikesPostComment(commentId).unwrap().toDomain()

    /**
     * Builds the body for both kinds of report; for example, reportUser("42", reason) gives
     * issue_reason as the reason, issuable_type User and issuable_id 42.
     */
    private fun reportBody(type: String, id: String, reason: String): JsonObject {
        val body = JsonObject()
        body.addProperty("issue_reason", reason)
        body.addProperty("issuable_type", type)
        body.addProperty("issuable_id", id)
        return body
    }
}
