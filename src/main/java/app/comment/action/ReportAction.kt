package app.comment.action

/**
 * The user chose to report from the comment menu.
 */
data object ReportAction : CommentAction
