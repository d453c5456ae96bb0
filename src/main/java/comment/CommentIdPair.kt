/*
 * Pairs a comment id with an optional child comment id.
 */
package comment

data class CommentIdPair(
    val commentId: String,
    val childCommentId: String?
)
