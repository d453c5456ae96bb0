/*
 * Turns gacha domain data into character UI state. Inventory stickers become layered Sticker
 * sequences through StickerFilterMapper. A character style, name and Live2D path become a
 * CharacterState, with absent assets replaced by empty strings or nulls.
 */
package app.gacha.mapping

import app.state.Sticker
import app.util.asPersistentListOrSelf
import com.prinovio.loki.domain.contents.model.Live2DAsset
import com.prinovio.loki.domain.gacha.model.GachaCharacterStyle
import com.prinovio.loki.domain.gacha.model.GachaInventoryItem
import feature.character.CharacterState
import feature.character.Live2dType

object CharacterStateFactory {

    // The mapper returns Boolean in mode 0 and Sticker otherwise, so the casts hold.
    @Suppress("UNCHECKED_CAST")
    fun stickerLayers(
        stickers: List<GachaInventoryItem.Sticker>,
        type: GachaInventoryItem.Sticker.StickerType
    ): Sequence<Sticker> {
        // The result is lazy: filtering and conversion run only when the caller iterates it, and
        // they read the list as it is at that time.
        val source = stickers.asSequence()

        // Both mappers are built with the same type, so every sticker that passes the filter lands
        // on that type's layer; for example, type BACK keeps only BACK stickers and puts each on
        // the background layer.
        return source
            .filter(
                StickerFilterMapper(
                    stickerType = type,
                    mode = 0
                ) as (GachaInventoryItem.Sticker) -> Boolean
            )
            .map(
                StickerFilterMapper(
                    stickerType = type,
                    mode = 1
                ) as (GachaInventoryItem.Sticker) -> Sticker
            )
    }

    fun createFrameState(
        name: String,
        live2dPath: String?,
        style: GachaCharacterStyle
    ): CharacterState {
        val asset = style.live2dAsset

        return CharacterState(
            characterId = style.characterId,
            styleId = style.styleId,
            assetId = asset?.id ?: "",
            name = name,
            chatRoomId = style.chatRoomId,

            live2dPath = live2dPath,
            live2dType = when (asset?.live2dType) {
                // Any other Live2D type, or a missing asset, leaves live2dType null; a missing
                // asset also gives an empty assetId.
                Live2DAsset.Live2DType.SCG -> Live2dType.SCG
                Live2DAsset.Live2DType.ECG -> Live2dType.ECG
                else -> null
            },
            live2dPositionSettings = asset?.positionSettings,
            live2dEmotions = asset?.emotions,

            rapportGradeImageUrl = null,

            backgroundPreviewUrl = style.backgroundAsset?.previewUrl ?: "",
            backgroundImageUrl = style.backgroundAsset?.imageUrl ?: "",

            illustrationImageUrl = style.illustrationAsset?.imageUrl,
            illustrationPreviewUrl = style.illustrationAsset?.previewUrl,
            stickersFront = asPersistentListOrSelf(emptyList()),
            stickersBack = asPersistentListOrSelf(emptyList()),
            null
        )
    }
}
