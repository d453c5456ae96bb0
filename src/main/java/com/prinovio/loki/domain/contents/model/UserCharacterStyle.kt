/*
 * Holds one character style's timestamps, optional assets and stickers as a data class value.
 */
package com.prinovio.loki.domain.contents.model

data class UserCharacterStyle(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val live2dAsset: Live2DAsset?,
    val backgroundAsset: NestedAsset?,
    val illustrationAsset: NestedAsset?,
    val inventoryStickers: List<InventorySticker> = emptyList(),
)
