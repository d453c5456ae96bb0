package app.state

import androidx.compose.ui.geometry.Offset

/**
 * A sticker placed on a character's style, as the style editor shows and moves it: the inventory
 * sticker [assetId] placed under its own [id], drawn from [imageUrl]; width, height and the
 * position are fractions of the frame.
 */
data class Sticker(
    val assetId: String = "",
    val id: String,
    val layer: StickerLayer,
    val imageUrl: String = "",
    val width: Float,
    val height: Float,
    val scale: Float,
    val x: Float,
    val y: Float,
    val rotation: Float,
) {
    /** Where the sticker is placed. */
    val position: Offset
        get() = Offset(x, y)
}
