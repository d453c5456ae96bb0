/*
 * A chat list entry marking a date break, with id, label and timestamp only.
 */
package app.chat

data class DateDivider(
    private val messageId: String,
    private val messageText: String,
    override val updatedAt: Double
) : ChatMessage() {
    override val id get() = messageId
    override val message get() = messageText
    /**
     * Without neighbours it never groups and always reads as separated from next.
     */
    override val previousMessageInfo: MessageInfo? get() = null
    override val nextMessageInfo: MessageInfo? get() = null

    override fun toString() = "DateDivider(id=$messageId, message=$messageText, updatedAt=$updatedAt)"
}
