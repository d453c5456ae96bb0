/*
 * Records a sticker's asset id, optional local id, and its position, scale and rotation.
 */
package com.prinovio.loki.domain.gacha.model

data class StickerRequest(
    val assetId: String,
    val localId: String?,
    val positionX: Double,
    val positionY: Double,
    val scale: Double,
    val rotation: Double
)
