/*
 * Represents a reply comment as a ReportTarget that keeps its own parentId. The copy override
 * builds a new instance from the constructor fields, then writes the expanded and showTranslation
 * values into its state holders, because those values are not constructor parameters.
 */
package app.comments

import com.prinovio.loki.domain.comments.model.Commenter

data class ReplyComment(
    override val id: String,
    override val createdAt: Long,
    override val updatedAt: Long,
    override val text: String,
    override val repliesCount: Int,
    override val parentId: String?,
    override val mention: Commenter?,
    override val commenter: Commenter,
    override val liked: Boolean,
    override val likesCount: Int,
    override val translatedText: String?
) : ReportTarget() {

    /**
     * Unlike the parent version, the parentId argument is passed into the new instance.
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
    ): ReportTarget = ReplyComment(
        id, createdAt, updatedAt, text, repliesCount, parentId, mention,
        commenter, liked, likesCount, translatedText
    ).also { comment ->
        comment.expandedState.value = expanded
        // Setting the state after construction means the copy shows the passed flags, not the new
        // instance's starting values.
        comment.showTranslationState.value = showTranslation
    }

    /**
     * The text is prefixed with Reply and includes parentId, but omits the expanded and
     * translation-display state.
     */
    override fun toString(): String =
        "Reply(id=$id, createdAt=$createdAt, updatedAt=$updatedAt, text=$text, repliesCount=$repliesCount, " +
            "parentId=$parentId, mention=$mention, commenter=$commenter, liked=$liked, likesCount=$likesCount, " +
            "translatedText=$translatedText)"
}
