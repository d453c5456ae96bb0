package app.chat2

import com.google.gson.JsonObject
import com.prinovio.loki.data.core.dtos.ChatDto
import com.prinovio.loki.domain.chat.model.ChatEvent

/*
 * The suspending steps that ChatSocketHandler and SocketManager launch for a socket message or a
 * change of the socket's state.
 */

/** Tells the chat screens that the socket is open. */
suspend fun ConnectedStatusHandler(handler: ChatSocketHandler) {
    handler.chatRepository.publishEvent(
        ChatEvent.NetworkStatusChange(ChatEvent.NetworkStatusChange.Status.CONNECTED)
    )
}

/** Tells the chat screens that the socket is closed. */
suspend fun DisconnectedStatusHandler(handler: ChatSocketHandler) {
    handler.chatRepository.publishEvent(
        ChatEvent.NetworkStatusChange(ChatEvent.NetworkStatusChange.Status.DISCONNECTED)
    )
}

/** "user_text_chat": the user's own chat came back from the server and is stored. */
suspend fun UpdateUserTextChatUseCaseImpl(socketHandler: ChatSocketHandler, messageObj: JsonObject) =
    chatUpdateHandler(socketHandler, messageObj)

/** "rapport_score_change": the character's new rapport is reported. */
suspend fun UpdateRapportUseCaseImpl(socketHandler: ChatSocketHandler, messageObj: JsonObject) =
    rapportUpdateHandler(socketHandler, messageObj)

/** "red_badge": a new-notification or new-chats badge is added to the user. */
suspend fun UpdateRedBadgeUseCaseImpl(socketHandler: ChatSocketHandler, messageObj: JsonObject) =
    badgeUpdateHandler(socketHandler, messageObj)

/** "tts_auto_play_closed": the notice that voice auto-play ended is published. */
suspend fun TtsAutoPlayClosedUseCaseImpl(socketHandler: ChatSocketHandler, messageObj: JsonObject) =
    ttsAutoPlayClosedHandler(socketHandler, messageObj)

/**
 * "user_chat_violated": sends UserChatViolated, built from the "chat" part of the payload; the
 * chat room id comes first and the chat id second, in the event's constructor order.
 */
suspend fun UserChatViolatedUseCaseImpl(socketHandler: ChatSocketHandler, messageObj: JsonObject) {
    val chatDto = socketHandler.gson.fromJson(messageObj.getAsJsonObject("chat"), ChatDto::class.java)
    socketHandler.chatRepository.publishEvent(ChatEvent.UserChatViolated(chatDto.chatRoomId, chatDto.id))
}

/** "character_chat_create": the character's reply is stored and announced. */
suspend fun MessageHandler(chatSocketHandler: ChatSocketHandler, chatDto: ChatDto, personaChatDto: ChatDto) =
    chatMessageHandler(chatSocketHandler, chatDto, personaChatDto)
