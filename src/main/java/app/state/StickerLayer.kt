package app.state

/**
 * The layer a sticker is drawn on: in front of the character or behind it.
 */
enum class StickerLayer {
    FOREGROUND,
    BACKGROUND,
}
