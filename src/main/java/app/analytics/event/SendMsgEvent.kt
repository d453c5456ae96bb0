/*
 * Describes the "send_msg" analytics event for a sent message. Callers use the secondary
 * constructor, which sets type to MessageType.Text.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

/**
 * msg_type is the literal "text" and is not taken from type. chatRoomId is sent as the string
 * given, while a non-integer characterId becomes 0.
 */
internal data class SendMsgEvent private constructor(
    val type: MessageType,
    val characterId: String,
    val characterName: String,
    val chatRoomId: String
) : AnalyticsEvent(
    name = "send_msg",
    params = listOf(
        EventParameter("msg_type", "text"),
        EventParameter("char_id", characterId.toIntOrNull() ?: 0),
        EventParameter("char_name", characterName),
        EventParameter("chatroom_id", chatRoomId)
    )
) {

    // Sent messages are always text.
    constructor(characterId: String, characterName: String, chatRoomId: String) :
        this(MessageType.Text, characterId, characterName, chatRoomId)

    override fun toString(): String =
        "SendMsg(type=$type, characterId=$characterId, characterName=$characterName, chatRoomId=$chatRoomId)"
}
