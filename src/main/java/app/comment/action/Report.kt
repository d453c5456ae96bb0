/*
 * Report action that carries the comment being reported as a ReportTarget.
 */
package app.comment.action

import app.comments.ReportTarget

data class Report(val postComment: ReportTarget) : CommentAction
