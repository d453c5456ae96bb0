/*
 * Delete action that carries the targeted comment as a ReportTarget.
 */
package app.comment.action

import app.comments.ReportTarget

data class Delete(val postComment: ReportTarget) : CommentAction
