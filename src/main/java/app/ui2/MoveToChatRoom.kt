/*
 * Navigation continuation that targets a chat room, with value equality on chatRoomId and chatId.
 */
package app.ui2

import app.navigation.CreateChatRoomContinuation

class MoveToChatRoom(
    val chatRoomId: String,
    val chatId: String?
) : CreateChatRoomContinuation {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MoveToChatRoom) return false

        if (this.chatRoomId != other.chatRoomId) return false
        if (this.chatId != other.chatId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = chatRoomId.hashCode()
        // Uses the usual 31-multiplier combination; a null chatId contributes 0, which keeps
        // hashCode consistent with equals.
        result = 31 * result + (chatId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "MoveToChatRoom(" +
        "chatRoomId=$chatRoomId, " +
        "chatId=$chatId" +
        ")"
}
