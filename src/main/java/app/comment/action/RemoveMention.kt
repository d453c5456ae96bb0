package app.comment.action

/** The mention is taken out of the comment being written. */
object RemoveMention
