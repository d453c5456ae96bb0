/*
 * Returns a sticker list from a CharacterFrameState chosen by fieldIndex. Indices 0 and 2 give
 * stickersBack, and every other index gives stickersFront.
 */
package app.live2d2

import app.character.state.CharacterFrameState

/**
 * Provides a state value from a [CharacterFrameState] field.
 */
class StateValueProvider(
    private val state: CharacterFrameState,
    private val fieldIndex: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (fieldIndex) {
            0 -> state.stickersBack
            1 -> state.stickersFront
            2 -> state.stickersBack
            3 -> state.stickersFront
            else -> state.stickersFront
        }
    }
}
