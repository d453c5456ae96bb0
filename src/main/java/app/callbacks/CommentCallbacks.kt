package app.callbacks

import androidx.compose.foundation.lazy.LazyListState
import app.comment.action.CharacterProfileClick
import app.comment.action.CommentAction
import app.comment.action.Delete
import app.comment.action.Like
import app.comment.action.Reply
import app.comment.action.Report
import app.comment.action.UserProfileClick
import app.comments.ReportTarget
import com.prinovio.loki.domain.comments.model.Commenter
import model.CommentEntry

/** What a comment's row does when tapped, as the comment actions [onAction] takes them. */
class CommentCallbacks(private val onAction: (CommentAction) -> Unit) {
    /** The comment list's scroll state, once the list is shown. */
    var listState: LazyListState? = null
        private set

    /** Likes the comment, or takes the like back. */
    fun onLikeClick(comment: CommentEntry) = onAction(Like(comment.target.id, comment.target.parentId, !comment.isLiked))

    /** A tap on the comment's like count likes it as the heart does. */
    fun onLikesClick(comment: CommentEntry) = onLikeClick(comment)

    fun onReplyClick(comment: CommentEntry) = onAction(Reply(comment.target))

    fun onReportClick(comment: CommentEntry) = onAction(Report(comment.target))

    /** A character's picture opens its profile; a user's asks about the user. */
    fun onAvatarClick(commenter: Commenter, comment: CommentEntry) = onAction(
        if (commenter.uocType == Commenter.UocType.Character) CharacterProfileClick(commenter.id) else UserProfileClick(comment.target)
    )

    /** A long press asks to delete one's own comment, and to report another's. */
    fun onCommentLongPress(comment: CommentEntry, isOwnComment: Boolean) =
        onAction(if (isOwnComment) Delete(comment.target) else Report(comment.target))

    fun onListStateReady(state: LazyListState) {
        listState = state
    }
}

/** The actions that a swiped comment uncovers. */
interface ToggleActions {
    fun onCollapse()

    fun onExpand()
}

/** The comment as its row shows it. */
val ReportTarget.comment: CommentEntry get() = CommentEntry(this)

/** Whether the comment shows highlighted (it was just posted or opened). */
val ReportTarget.isHighlighted get() = comment.isHighlighted

val ReportTarget.replyCount: Int get() = repliesCount

/** The commenter's name as the comments show it. */
val Commenter.name: String get() = nickname

val Commenter.avatarUrl: String get() = pictureUrl
