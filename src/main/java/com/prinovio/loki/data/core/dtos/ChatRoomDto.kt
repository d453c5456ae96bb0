/*
 * Turns a chat room payload, with its nested character, into the domain ChatRoom. The transform
 * getter flattens the character's profile, interaction and rapport fields into that one object and
 * maps the room mode to its domain enum. A null last message or a null preview URL becomes an
 * empty string.
 */
package com.prinovio.loki.data.core.dtos

import com.google.gson.annotations.SerializedName as b_2
import character.CharacterSummary
import com.prinovio.loki.domain.chat.model.ChatRoom
import app.network.connectivity.DomainConvertible

data class ChatRoomDto(
    val id: String,
    val userId: String,
    val createdAt: Long,
    val updatedAt: Long,
    val characterId: String,
    val character: CharacterDto,
    val unreadCount: Int,
    val lastMessage: String? = null,
    val lastMessageAt: Long,
    val lastChatId: Long,
    val mode: ChatRoomMode
) : DomainConvertible<ChatRoom> {
    /**
     * Each constant is bound to the lowercase JSON value in its annotation, so a mode string
     * outside these three has no matching constant.
     */
    enum class ChatRoomMode {
        @b_2("normal")
        NORMAL,
        @b_2("scenario")
        SCENARIO,
        @b_2("discharge")
        DISCHARGE,
        /**
         * Kotlin requires this semicolon to close the constant list before the member function
         * that follows.
         */
        ;

        /**
         * The when is exhaustive, so a new constant needs a branch here.
         */
        fun toDomainModel(): ChatRoom.ChatRoomMode {
            return when (this) {
                NORMAL -> ChatRoom.ChatRoomMode.NORMAL
                SCENARIO -> ChatRoom.ChatRoomMode.SCENARIO
                DISCHARGE -> ChatRoom.ChatRoomMode.DISCHARGE
            }
        }
    }
    /**
     * Each read of transform builds a new lambda, and the ChatRoom is only made when that lambda
     * is invoked. characterId comes from the nested character, not the top-level field, and
     * scenarioId is always empty. mode is true only for SCENARIO. rapportGrade is the image of the
     * last grade equal to currentGrade, so grades [1, 2, 2] with current grade 2 pick the third
     * entry. It is null when there is no rapport, no grade list or no match.
     */
    override val transform get() = {
        ChatRoom(
            id = id,
            userId = userId,
            characterId = character.id,
            characterName = character.name,
            characterImage = character.profileImage.previewUrl.orEmpty(),
            introduction = character.introduction,
            followed = character.characterInteractionWithMe.followed,
            isOfficial = when (character.characterType) {
                // Only the Official type marks the room as official.
                CharacterDto.CharacterType.Normal -> false
                CharacterDto.CharacterType.Official -> true
            },
            characterColor = character.personalColor,
            textColor = character.textColor,
            lastTalkedAt = lastMessageAt,
            lastMessage = lastMessage.orEmpty(),
            unreadMessageCount = unreadCount,
            lastChapterId = lastChatId,
            scenarioId = "",
            mode = mode == ChatRoomMode.SCENARIO,
            summary = CharacterSummary.summarize(character),
            lokiMode = mode.toDomainModel(),
            roomBackgroundUrl = character.chatRoomBackgroundImage?.mediumUrl,
            updatedAt = updatedAt,
            rapportGrade = character.characterInteractionWithMe.rapport?.let { rapport ->
                character.rapportGrades?.lastOrNull { it.grade == rapport.currentGrade }?.gradeImage
            }
        )
    }
}
