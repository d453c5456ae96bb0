/*
 * Holds a sticker list and the selected sticker's id, both empty by default.
 */
package app.character.state

import app.state.Sticker

data class StickerLayerState(
    val selectedStickerId: String = "",
    val stickers: List<Sticker> = emptyList()
)
