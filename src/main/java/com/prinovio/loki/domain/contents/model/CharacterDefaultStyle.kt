/*
 * Pairs a character id with its default Live2D asset and optional background URLs.
 */
package com.prinovio.loki.domain.contents.model

data class CharacterDefaultStyle(
    val characterId: String,
    val live2DAsset: Live2DAsset,
    val backgroundUrl: String?,
    val backgroundPreviewUrl: String?
)
