package app.gacha.state

import gacha.state.MisaTraPhase

/**
 * The draw video is playing; [messageId] is the video resource picked by the draw's video type.
 * The video may be skipped, not redrawn.
 */
data class GachaVideoState(
    val messageId: Int,
) : MisaTraPhase {
    override val isSkippable = true
    override val isRedrawable = false
}
