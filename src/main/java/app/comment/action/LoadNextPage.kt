package app.comment.action

/**
 * Load the next page of the post's comments.
 */
data object LoadNextPage : CommentAction
