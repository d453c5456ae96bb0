/*
 * Immutable frame description for a character: image and Live2D sources, display flags and sticker
 * slots. Every property has a default, so an empty constructor call gives a frame with no images,
 * background and illustration both enabled, and empty sticker slots.
 */
package app.character.state

import app.sticker.StickerSlot
import app.util.asPersistentListOrSelf
import com.prinovio.loki.domain.contents.model.PositionSettings

data class CharacterFrameState(
    val illustrationThumbnailImageUrl: String? = null,
    val illustrationImageUrl: String? = null,
    val backgroundThumbnailImageUrl: String? = null,
    val backgroundImageUrl: String? = null,
    val live2dPath: String? = null,
    val live2dType: FrameLive2dType? = null,
    val isLive2dTransparent: Boolean? = false,
    val live2dPositionSettings: PositionSettings? = null,

    val needBackground: Boolean? = true,
    val needIllustration: Boolean? = true,

    val emotionLists: List<String>? = emptyList(),
    val ttsLists: StickerSlot? = null,
    val stickersFront: StickerSlot = asPersistentListOrSelf(emptyList()),
    val stickersBack: StickerSlot = asPersistentListOrSelf(emptyList())
)
