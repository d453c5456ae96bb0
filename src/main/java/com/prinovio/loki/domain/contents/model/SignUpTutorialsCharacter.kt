/*
 * Holds one sign-up tutorial character: its character, tags, background color, default Live2D
 * style and the scripted messages it speaks. Callers build it from plain lists through fromData,
 * which turns tags and messages into persistent lists. They then read the messages grouped by
 * their messageType string through the precomputed lists in the class body. Each group is filtered
 * once when the object is constructed, keeps the original message order, and is empty when no
 * message has that type.
 */
package com.prinovio.loki.domain.contents.model

import kotlinx.collections.immutable.toPersistentList as toPersistentListCopy
import kotlinx.collections.immutable.ImmutableList as Electrics

data class SignUpTutorialsCharacter(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val character: Character,
    val tags: Electrics<Tag>,
    val backgroundColor: String,
    val messages: Electrics<Message>,
    val characterDefaultStyle: Live2DAsset,
) {
    public companion object {
        /**
         * Converts the plain lists to persistent lists so the stored tags and messages match the
         * Electrics type, and passes every other argument through unchanged.
         */
        public fun fromData(
            id: String,
            createdAt: Long,
            updatedAt: Long,
            character: Character,
            tags: List<Tag>,
            backgroundColor: String,
            messages: List<Message>,
            characterDefaultStyle: Live2DAsset,
        ): SignUpTutorialsCharacter {
            return SignUpTutorialsCharacter(
                id = id,
                createdAt = createdAt,
                updatedAt = updatedAt,
                character = character,
                tags = tags.toPersistentListCopy(),
                backgroundColor = backgroundColor,
                messages = messages.toPersistentListCopy(),
                characterDefaultStyle = characterDefaultStyle,
            )
        }
    }

    public val characterName: String
        get() = character.name

    /**
     * Each of these lists is filled in the constructor, so copy() rebuilds them from the new
     * messages. As body properties they take no part in equals, hashCode or toString, which use
     * only the constructor fields. A message whose type matches none of the strings below is left
     * out of every group but stays in messages.
     */
    val smallTalkMessages: List<Message> =
        messages.filter { it.messageType == "small_talk" }
    val emotionMessages: List<Message> =
        messages.filter { it.messageType == "emotion_message" }

    val greet1Messages: List<Message> =
        messages.filter { it.messageType == "greet_message1" }

    val greet2Messages: List<Message> =
        messages.filter { it.messageType == "greet_message2" }
    val setAgeMessage: List<Message> =
        messages.filter { it.messageType == "what_is_your_age" }
    val confirmAgeMessage: List<Message> =
        messages.filter { it.messageType == "hi_age" }
    val nicknameInputMessage: List<Message> =
        messages.filter { it.messageType == "what_is_your_nickname" }
    val nicknameInputDoneMessage: List<Message> =
        messages.filter { it.messageType == "hi_nickname" }
    val dmInduceMessages: List<Message> =
        messages.filter { it.messageType == "dm_induce" }
    val invitationCodeMessage: List<Message> =
        messages.filter { it.messageType == "invite_code" }
    val genderSelectionMessage: List<Message> =
        messages.filter { it.messageType == "what_is_your_gender" }
    val profileImageSelectionMessage: List<Message> =
        messages.filter { it.messageType == "before_select_profile_image" }
    val profileImageSelectionDoneMessage: List<Message> =
        messages.filter { it.messageType == "after_select_profile_image" }
    val registrationCompleteMessage: List<Message> =
        messages.filter { it.messageType == "registration_complete" }


    public data class Tag(
        val tag: String,
        val textColor: String,
        val backgroundColor: String,
    )

    public data class Message(
        val text: String,
        val messageType: String,
        val emotion: String?,
        val ttsAudioUrl: String? = null,
        val audioDuration: Long? = null,
    ) {
        public companion object {
            /**
             * A shared instance with blank text and type, with every optional field null.
             */
            public val Empty: Message =
                Message(
                    text = "",
                    messageType = "",
                    emotion = null,
                )
        }
    }
}
