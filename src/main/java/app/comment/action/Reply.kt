/*
 * Reply action that carries the comment being replied to as a ReportTarget.
 */
package app.comment.action

import app.comments.ReportTarget

data class Reply(val postComment: ReportTarget) : CommentAction
