/*
 * Represents a top-level comment as a ReportTarget whose parentId is always null. The copy
 * override builds a new instance from the constructor fields, then writes the expanded and
 * showTranslation values into that instance's state holders, because those values are not
 * constructor parameters.
 */
package app.comments

import com.prinovio.loki.domain.comments.model.Commenter

data class ParentComment(
    override val id: String,
    override val createdAt: Long,
    override val updatedAt: Long,
    override val text: String,
    override val repliesCount: Int,
    override val mention: Commenter?,
    override val commenter: Commenter,
    override val liked: Boolean,
    override val likesCount: Int,
    override val translatedText: String?
) : ReportTarget() {

    // A top-level comment has no parent.
    override val parentId: String?
        get() = null

    /**
     * parentId is accepted but dropped, so a copy made with parentId = "x" still reports parentId
     * as null.
     */
    override fun copy(
        id: String,
        createdAt: Long,
        updatedAt: Long,
        text: String,
        repliesCount: Int,
        parentId: String?,
        mention: Commenter?,
        commenter: Commenter,
        liked: Boolean,
        likesCount: Int,
        expanded: Boolean,
        showTranslation: Boolean,
        translatedText: String?,
    ): ReportTarget = ParentComment(
        id, createdAt, updatedAt, text, repliesCount, mention, commenter, liked,
        likesCount, translatedText
    ).also { comment ->
        comment.expandedState.value = expanded
        // Both state values are set after construction, so the copy carries the passed flags
        // rather than whatever the new instance's holders start with.
        comment.showTranslationState.value = showTranslation
    }

    /**
     * The text is prefixed with Parent and leaves out the expanded and translation-display state,
     * so two instances that differ only there print the same.
     */
    override fun toString(): String =
        "Parent(id=$id, createdAt=$createdAt, updatedAt=$updatedAt, text=$text, repliesCount=$repliesCount, " +
            "mention=$mention, commenter=$commenter, liked=$liked, likesCount=$likesCount, " +
            "translatedText=$translatedText)"
}
