/*
 * A chat entry from the user, matched against USER neighbours when grouping, that also carries a
 * MessageState.
 */
package app.chat

data class UserMessage(
    private val messageId: String,
    private val messageText: String,
    override val updatedAt: Double,
    override val previousMessageInfo: MessageInfo?,
    override val nextMessageInfo: MessageInfo?,
    val messageState: MessageState,
) : ChatMessage() {
    override val id get() = messageId
    override val message get() = messageText

    /**
     * Prints under the name User.
     */
    override fun toString() =
        "User(id=$messageId, message=$messageText, updatedAt=$updatedAt, previousMessageInfo=$previousMessageInfo" +
            ", nextMessageInfo=$nextMessageInfo, messageState=$messageState)"
}
