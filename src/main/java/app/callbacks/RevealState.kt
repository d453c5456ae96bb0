package app.callbacks

import androidx.compose.animation.core.Animatable

/**
 * How far a swiped comment is slid open, from 0 (closed) to [revealWidth] pixels (its actions
 * shown); a width of 0 keeps it closed.
 */
class RevealState(val revealWidth: Float) {
    val offset = Animatable(0f)

    suspend fun dragBy(delta: Float) {
        offset.snapTo((offset.value + delta).coerceIn(0f, revealWidth))
    }

    /** Slides open past half the width, closed before it; true when it ends open. */
    suspend fun settle(): Boolean {
        val open = revealWidth > 0f && offset.value > revealWidth / 2
        offset.animateTo(if (open) revealWidth else 0f)
        return open
    }

    /** Slides closed. */
    suspend fun close() {
        offset.animateTo(0f)
    }
}
