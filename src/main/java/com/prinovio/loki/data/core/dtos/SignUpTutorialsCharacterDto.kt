package com.prinovio.loki.data.core.dtos

import com.prinovio.loki.domain.contents.model.SignUpTutorialsCharacter
import app.network.connectivity.DomainConvertible

data class SignUpTutorialsCharacterDto(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val character: CharacterDto,
    val tags: List<TagDto>,
    val backgroundColor: String,
    val messages: List<MessageDto>,
    val characterDefaultStyle: Live2DAssetDto,
) : DomainConvertible<SignUpTutorialsCharacter> {
    /**
     * The getter builds a new lambda on each access, and nothing is converted until that lambda is
     * invoked. Arguments are positional, so their order must match fromData's parameters.
     */
    override val transform: () -> SignUpTutorialsCharacter
        get() = {
            SignUpTutorialsCharacter.fromData(
                id,
                createdAt,
                updatedAt,
                character.toDomain(),
                tags.map { it.toDomain() },
                backgroundColor,
                messages.map { it.toDomain() },
                characterDefaultStyle.toDomain(),
            )
        }

    data class TagDto(
        val tag: String,
        val textColor: String,
        val backgroundColor: String,
    ) : DomainConvertible<SignUpTutorialsCharacter.Tag> {
        override val transform: () -> SignUpTutorialsCharacter.Tag
            get() = {
                SignUpTutorialsCharacter.Tag(
                    tag,
                    textColor,
                    backgroundColor,
                )
            }
    }

    data class MessageDto(
        val message: String,
        val messageType: String,
        val emotion: String?,
        val ttsAudio: AssetDto?,
    ) : DomainConvertible<SignUpTutorialsCharacter.Message> {
        override val transform: () -> SignUpTutorialsCharacter.Message
            get() = {
                SignUpTutorialsCharacter.Message(
                    message,
                    messageType,
                    emotion,
                    ttsAudio?.mediumUrl,
                    ttsAudio?.audioDuration?.let { seconds -> (seconds * 1_000).toLong() },
                )
            }
    }
}
