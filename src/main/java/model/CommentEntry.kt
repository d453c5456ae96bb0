package model

import androidx.compose.runtime.MutableState
import app.comments.ReportTarget
import app.comments2.highlighted
import com.prinovio.loki.domain.comments.model.Commenter

/**
 * A comment as a comment row shows it: the loaded [target] with the states that the row reads
 * and writes (highlight, translation) and the commenter it answers ([replyTo]).
 */
data class CommentEntry(val target: ReportTarget) {
    val commenter: Commenter get() = target.commenter
    val isHighlighted: MutableState<Boolean> get() = target.highlighted
    val createdAt: Long get() = target.createdAt
    val showTranslation: MutableState<Boolean> get() = target.showTranslationState
    val replyTo: Commenter? get() = target.mention
    val translatedText: String? get() = target.translatedText
    val text: String get() = target.text
    val likeCount: Int get() = target.likesCount
    val isLiked: Boolean get() = target.liked
}
