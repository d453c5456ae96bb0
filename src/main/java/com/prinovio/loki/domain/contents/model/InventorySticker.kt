/*
 * Holds a sticker's type, optional asset and its offset, scale and rotation values.
 */
package com.prinovio.loki.domain.contents.model

data class InventorySticker(
    val id: String,
    val stickerType: String,
    val asset: Asset?,
    val xOffset: Float,
    val yOffset: Float,
    val scale: Float,
    val rotation: Int,
)
