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
    /** The character's chat room background, when the server sends one. */
    val roomBackgroundUrl: String? = null,
    val updatedAt: Long = 0L,
    /** The image of the user's current rapport grade with the character, if any. */
    val rapportGrade: String? = null,
) {
    val backgroundColor: String get() = characterColor
    val isScenarioMode: Boolean get() = mode
    val characterIntro: String get() = introduction
    val verified: Boolean get() = isOfficial
    val profileThumbnailImageUrl: String get() = characterImage
    val unreadMessagesCount: Int get() = unreadMessageCount

    enum class ChatRoomMode {
        NORMAL,
        SCENARIO,
        DISCHARGE,
    }
}
