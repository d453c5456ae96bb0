package com.prinovio.loki.data.core.dtos

import com.prinovio.loki.domain.contents.model.AvatarEmotion
import app.network.connectivity.DomainConvertible
import com.google.gson.annotations.SerializedName as JsonName

data class FileDto(
    val mediumUrl: String,
    val contentType: ContentType? = null,
    val width: Int? = null,
    val height: Int? = null,
    val previewUrl: String? = null,
) : DomainConvertible<AvatarEmotion.File> {
    enum class ContentType {
        /**
         * Gson reads the lowercase JSON values "zip" and "image" into these constants through the
         * SerializedName alias.
         */
        @JsonName("zip")
        ZIP,

        @JsonName("image")
        IMAGE,
    }

    override val transform: () -> AvatarEmotion.File
        get() = {
            AvatarEmotion.File(
                mediumUrl = mediumUrl,
                contentType = contentType?.let {
                    // Exhaustive when over both constants; a null contentType skips it and stays
                    // null.
                    when (it) {
                        ContentType.ZIP -> AvatarEmotion.ContentType.ZIP
                        ContentType.IMAGE -> AvatarEmotion.ContentType.IMAGE
                    }
                },
                width = width,
                height = height,
                previewUrl = previewUrl,
            )
        }

    override fun toDomain(): AvatarEmotion.File = transform()
}
