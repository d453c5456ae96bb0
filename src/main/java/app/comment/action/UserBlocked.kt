/*
 * Blocked-user action that identifies the user only by userVisibleId.
 */
package app.comment.action

data class UserBlocked(val userVisibleId: String) : CommentAction
