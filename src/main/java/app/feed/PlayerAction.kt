/*
 * Starts or pauses the captured ExoPlayer: kinds 0 and 2 call play, while kind 1 and any other
 * value call pause.
 */
package app.feed

import androidx.media3.exoplayer.ExoPlayer

class PlayerAction(val exoPlayer: ExoPlayer, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> exoPlayer.play()
            1 -> exoPlayer.pause()
            2 -> exoPlayer.play()
            else -> exoPlayer.pause()
        }
    }
}
