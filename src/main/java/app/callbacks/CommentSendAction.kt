package app.callbacks

import androidx.compose.runtime.MutableState
import app.comment.action.CancelReply
import app.comment.action.CommentAction
import app.comment.action.RemoveMention
import app.comment.action.SubmitComment
import app.comments2.CommentsViewModel
import app.social.moderation.PostCommentState

/**
 * What the comment input of the comments sheet sends (the send role, kind 2, of the R8-merged
 * app.profile.ActionDispatcher2): a submit, a mention's removal or a reply's cancel only reset the
 * input's [replyTo] and [mention]; every comment action goes to [viewModel] with the post's id.
 */
class CommentSendAction(
    private val viewModel: CommentsViewModel,
    private val state: PostCommentState,
    private val replyTo: MutableState<*>,
    private val mention: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        val reply = replyTo as MutableState<Any?>
        val mentioned = mention as MutableState<Any?>
        when (argument) {
            is SubmitComment -> {
                reply.value = null
                mentioned.value = null
            }
            is RemoveMention -> mentioned.value = null
            is CancelReply -> {
                reply.value = null
                mentioned.value = null
            }
            is CommentAction -> viewModel.onAction(state.postId, argument)
        }
        return Unit
    }
}
