package app.comment.action

/** The reply is cancelled: the input's reply and mention are cleared. */
object CancelReply
