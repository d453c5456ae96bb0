/*
 * Describes a gacha character style: its ids, an optional Live2D asset, an optional background
 * asset, an optional illustration asset, and the stickers placed on it.
 */
package com.prinovio.loki.domain.gacha.model

import com.prinovio.loki.domain.contents.model.Live2DAsset

data class GachaCharacterStyle(
    val styleId: String,
    val characterId: String,
    val chatRoomId: String?,
    val live2dAsset: Live2DAsset?,
    val backgroundAsset: BackgroundAsset?,
    val illustrationAsset: IllustrationAsset?,
    val stickers: List<StickerRequest>
) {
    /**
     * The background and illustration assets have the same fields but are separate types, so one
     * can't be passed where the other is expected.
     */
    data class BackgroundAsset(
        val id: String,
        val imageUrl: String,
        val previewUrl: String?
    )

    data class IllustrationAsset(
        val id: String,
        val imageUrl: String,
        val previewUrl: String?
    )

}
