/*
 * Send action with the comment text, an optional parent id and an optional mention target.
 */
package app.comment.action

import app.comments.ReportTarget

data class Send(
    val text: String,
    val parentId: String?,
    val mention: ReportTarget?,
) : CommentAction
