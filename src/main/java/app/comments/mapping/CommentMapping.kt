package app.comments.mapping

import app.comments.ParentComment
import app.comments.ReplyComment
import app.comments.ReportTarget
import com.prinovio.loki.domain.comments.model.PostComment
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList

/**
 * The comment as the list shows it, followed by its replies that came with it: a comment with a
 * parent becomes a [ReplyComment], one without a [ParentComment].
 */
fun parseComment(comment: PostComment): List<ReportTarget> {
    val shown: ReportTarget = if (comment.parentId == null) {
        ParentComment(
            comment.id, comment.createdAt, comment.updatedAt, comment.text, comment.repliesCount,
            comment.mention, comment.commenter, comment.liked, comment.likeCount, comment.translatedText,
        )
    } else {
        ReplyComment(
            comment.id, comment.createdAt, comment.updatedAt, comment.text, comment.repliesCount,
            comment.parentId, comment.mention, comment.commenter, comment.liked, comment.likeCount,
            comment.translatedText,
        )
    }
    return listOf(shown) + comment.replies.orEmpty().flatMap { parseComment(it) }
}

/** The comments of a page in list order, each followed by its replies. */
fun List<PostComment>.parseComments(): PersistentList<ReportTarget> =
    flatMap { parseComment(it) }.toPersistentList()
