/*
 * Describes an avatar emotion record, pairing an optional emotion tag with exactly one media file.
 */
package com.prinovio.loki.domain.contents.model

data class AvatarEmotion(
    val id: String,

    val createdAt: Long,
    val updatedAt: Long,
    val emotion: Emotion? = null,
    val file: File,
) {
    enum class Emotion {
        IDLE,
        HAPPY,
        ANGRY,
        SAD,
        POUTY,
        FUNNY,
        CRUSHED,
        SEXUAL,
        SILLY,
        MISCHIEVOUS,
    }

    enum class ContentType {
        ZIP, IMAGE
    }

    /**
     * Nullable width, height and previewUrl have no defaults, so each must be passed explicitly.
     */
    data class File(
        val mediumUrl: String,
        val contentType: ContentType? = null,

        val width: Int?,
        val height: Int?,
        val previewUrl: String?,
    )
}
