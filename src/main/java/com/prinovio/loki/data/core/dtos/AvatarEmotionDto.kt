package com.prinovio.loki.data.core.dtos

import com.google.gson.annotations.SerializedName as b_2
import com.prinovio.loki.domain.contents.model.AvatarEmotion
import app.network.connectivity.DomainConvertible

/**
 * AvatarEmotion serializable data transfer object model representation class.
 */
data class AvatarEmotionDto(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val emotion: Emotion? = null,
    val file: FileDto,
) : DomainConvertible<AvatarEmotion> {

    /**
     * Each constant is read from and written as the lowercase JSON string in its annotation, so
     * renaming a constant leaves the wire format unchanged.
     */
    enum class Emotion {
        @b_2("idle") IDLE,
        @b_2("happy") HAPPY,
        @b_2("angry") ANGRY,
        @b_2("sad") SAD,
        @b_2("pouty") POUTY,
        @b_2("funny") FUNNY,
        @b_2("crushed") CRUSHED,
        @b_2("sexual") SEXUAL,
        @b_2("silly") SILLY,
        @b_2("mischievous") MISCHIEVOUS,
    }

    /**
     * Produces a function that converts this DTO to the associated domain model.
     */
    override val transform: () -> AvatarEmotion
        get() = {
            AvatarEmotion(
                id = id,
                createdAt = createdAt,
                updatedAt = updatedAt,
                emotion = when (emotion) {
                    // Each value maps to the domain constant of the same name; a null emotion
                    // reaches the else branch and stays null.
                    Emotion.IDLE -> AvatarEmotion.Emotion.IDLE
                    Emotion.HAPPY -> AvatarEmotion.Emotion.HAPPY
                    Emotion.ANGRY -> AvatarEmotion.Emotion.ANGRY
                    Emotion.SAD -> AvatarEmotion.Emotion.SAD
                    Emotion.POUTY -> AvatarEmotion.Emotion.POUTY
                    Emotion.FUNNY -> AvatarEmotion.Emotion.FUNNY
                    Emotion.CRUSHED -> AvatarEmotion.Emotion.CRUSHED
                    Emotion.SEXUAL -> AvatarEmotion.Emotion.SEXUAL
                    Emotion.SILLY -> AvatarEmotion.Emotion.SILLY
                    Emotion.MISCHIEVOUS -> AvatarEmotion.Emotion.MISCHIEVOUS
                    else -> null
                },
                file = file.toDomain(),
            )
        }
}
