/*
 * Forwards one fixed action for the stored comment to the handler on each invoke. Kinds 0 and 1
 * send Reply and kind 2 sends Report. Any other kind sends Like with the comment's id and its
 * current liked flag.
 */
package app.callbacks

import app.callbacks.PostActionHandler
import app.comment.action.Like
import app.comment.action.Reply
import app.comment.action.Report
import app.comments.ParentComment

class PostCommentAction(
    private val handler: PostActionHandler,
    private val postComment: ParentComment,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0, 1 -> handler(Reply(postComment))
            2 -> handler(Report(postComment))
            else -> handler(Like(postComment.id, null, postComment.liked))
        }
    }
}
