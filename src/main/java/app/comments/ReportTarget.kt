package app.comments

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.prinovio.loki.domain.comments.model.Commenter

/**
 * A comment of a post as the comment list shows it: a top-level [ParentComment] or a
 * [ReplyComment]. Whether its replies are expanded and whether the translation is shown are kept
 * in states that the list observes.
 */
sealed class ReportTarget {
    abstract val id: String
    abstract val createdAt: Long
    abstract val updatedAt: Long
    abstract val text: String
    abstract val repliesCount: Int
    abstract val parentId: String?
    abstract val mention: Commenter?
    abstract val commenter: Commenter
    abstract val liked: Boolean
    abstract val likesCount: Int
    abstract val translatedText: String?

    /** Whether the replies of this comment are shown. */
    val expandedState: MutableState<Boolean> = mutableStateOf(false)

    /** Whether the translated text is shown instead of the original one. */
    val showTranslationState: MutableState<Boolean> = mutableStateOf(false)

    val expanded: Boolean
        get() = expandedState.value

    val showTranslation: Boolean
        get() = showTranslationState.value

    /**
     * A comment of the same kind with the given values; the expanded and translation flags are
     * carried over to the new comment.
     */
    abstract fun copy(
        id: String = this.id,
        createdAt: Long = this.createdAt,
        updatedAt: Long = this.updatedAt,
        text: String = this.text,
        repliesCount: Int = this.repliesCount,
        parentId: String? = this.parentId,
        mention: Commenter? = this.mention,
        commenter: Commenter = this.commenter,
        liked: Boolean = this.liked,
        likesCount: Int = this.likesCount,
        expanded: Boolean = this.expanded,
        showTranslation: Boolean = this.showTranslation,
        translatedText: String? = this.translatedText,
    ): ReportTarget
}
