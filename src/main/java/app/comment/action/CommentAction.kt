/*
 * Sealed root of the comment actions, so a when over it can cover every subtype without an else
 * branch.
 */
package app.comment.action

sealed interface CommentAction
