package com.prinovio.loki.domain.chat.model

/**
 * A user's chat room with one character, with the character's look and the last message.
 */
data class ChatRoom(
    val id: String,
    val userId: String,
    val characterId: String,
    val characterName: String,
    val characterImage: String,
    val introduction: String,
    val followed: Boolean,
    val isOfficial: Boolean,
    val characterColor: String,
    val textColor: String,
    val lastTalkedAt: Long,
    val lastMessage: String,
    val unreadMessageCount: Int,
    val lastChapterId: Long,
    val scenarioId: String,
    val mode: Boolean,
    val summary: String,
    val lokiMode: ChatRoomMode,
) {
    enum class ChatRoomMode {
        NORMAL,
        SCENARIO,
        DISCHARGE,
    }
}
