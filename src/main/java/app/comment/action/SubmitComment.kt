package app.comment.action

/** The comment was submitted: the input's reply and mention are cleared. */
object SubmitComment
