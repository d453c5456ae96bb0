/*
 * Profile-click action that carries the clicked comment as a ReportTarget.
 */
package app.comment.action

import app.comments.ReportTarget

data class UserProfileClick(val postComment: ReportTarget) : CommentAction
