/*
 * Like action with a comment id, an optional parent id and a liked flag.
 */
package app.comment.action

data class Like(
    val id: String,
    val parentId: String?,
    val liked: Boolean,
) : CommentAction
