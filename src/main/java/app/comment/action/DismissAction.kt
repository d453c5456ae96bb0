package app.comment.action

/**
 * The comment menu was closed without a choice.
 */
data object DismissAction : CommentAction
