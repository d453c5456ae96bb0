package app.state

import androidx.compose.ui.geometry.Offset

/**
 * A sticker placed on a character's style, as the style editor shows and moves it.
 */
data class Sticker(
    val layer: StickerLayer,
    val id: String,
    val x: Float,
    val y: Float,
    val rotation: Float,
    val width: Float,
    val height: Float,
    val scale: Float,
) {
    /** Where the sticker is placed. */
    val position: Offset
        get() = Offset(x, y)
}
