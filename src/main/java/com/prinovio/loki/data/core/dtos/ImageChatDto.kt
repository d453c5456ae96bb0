package com.prinovio.loki.data.core.dtos

import app.network.connectivity.DomainConvertible
import com.prinovio.loki.domain.chat.model.ImageChat

data class ImageChatDto(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val image: AssetDto
) : DomainConvertible<ImageChat> {
    override val transform: () -> ImageChat
        get() = { buildImageChat(this) }
}

/**
 * Timestamps pass through with no unit conversion; only the image asset is converted.
 */
private fun buildImageChat(dto: ImageChatDto) = ImageChat(
    id = dto.id,
    createdAt = dto.createdAt,
    updatedAt = dto.updatedAt,
    image = dto.image.toDomain()
)
