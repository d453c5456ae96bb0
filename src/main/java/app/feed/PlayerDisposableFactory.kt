/*
 * Builds the disposal result for a DisposableEffect around an ExoPlayer, releasing the player when
 * the effect leaves composition or its keys change.
 */
package app.feed

import androidx.compose.runtime.DisposableEffectScope
import androidx.media3.exoplayer.ExoPlayer

internal class PlayerDisposableFactory(private val player: ExoPlayer, private val kind: Int) : (DisposableEffectScope) -> Any? {
    override fun invoke(p1: DisposableEffectScope): Any? {
        // kind only picks a branch, and both branches do the same thing.
        return when (kind) {
            0 -> object : androidx.compose.runtime.DisposableEffectResult {
                override fun dispose() {
                    // Once released, this player instance cannot be used again.
                    player.release()
                }
            }

else -> object : androidx.compose.runtime.DisposableEffectResult {
                override fun dispose() {
                    player.release()
                }
            }
        }

    }
}
