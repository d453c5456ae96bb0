/*
 * Describes the "receive_msg" analytics event for a message received from a character in a
 * chatroom. The primary constructor is private, so every instance comes from the secondary
 * constructor, which fixes msgType to "text".
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

/**
 * A chatroom id or character id that is not an integer is sent as 0. The parameters list char_id
 * before chatroom_id, which is the reverse of the constructor order.
 */
internal data class ReceiveMsgEvent private constructor(
    val chatRoomId: String,
    val characterId: String,
    val characterName: String,
    val msgType: String,
    val msgTrigger: String,
    val emotion: String,
) : AnalyticsEvent(
    name = "receive_msg",
    params = listOf(
        EventParameter("char_id", characterId.toIntOrNull() ?: 0),
        EventParameter("chatroom_id", chatRoomId.toIntOrNull() ?: 0),
        EventParameter("char_name", characterName),
        EventParameter("msg_type", msgType),
        EventParameter("msg_trigger", msgTrigger),
        EventParameter("emotion", emotion)
    ),
) {

    // Received messages are always text.
    constructor(
        chatRoomId: String,
        characterId: String,
        characterName: String,
        msgTrigger: String,
        emotion: String,
    ) : this(chatRoomId, characterId, characterName, "text", msgTrigger, emotion)

    override fun toString(): String =
        "ReceiveMsg(chatRoomId=$chatRoomId, characterId=$characterId, characterName=$characterName, " +
            "msgType=$msgType, msgTrigger=$msgTrigger, emotion=$emotion)"
}
