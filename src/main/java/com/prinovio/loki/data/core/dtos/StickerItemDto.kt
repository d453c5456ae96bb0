/*
 * Sticker item data: timestamps, width scale, type and asset, with no domain conversion.
 */
package com.prinovio.loki.data.core.dtos

data class StickerItemDto(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val widthScale: Double,
    val stickerType: StickerResultDto.StickerType,
    val asset: AssetDto,
)
