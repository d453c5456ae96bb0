package comments

import app.comments.ReportTarget

/** Shows or hides the replies of a comment. */
fun interface ReplyVisibilityHandler {
    fun onToggleReplies(comment: ReportTarget)
}
