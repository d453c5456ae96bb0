package app.state

/**
 * What the user did to a placed sticker in the style editor.
 */
sealed interface StickerAction

/** The sticker was removed from the style. */
data class StickerRemoved(val sticker: Sticker) : StickerAction

/** The sticker was moved, turned or resized; [sticker] holds its new placement. */
data class StickerTransformed(val sticker: Sticker) : StickerAction

/** The sticker with [stickerId] was selected. */
data class StickerIdAction(val stickerId: String) : StickerAction
