package app.media

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.download.AudioPlayer

/**
 * The effect of a screen that plays TTS clips: when the screen leaves the composition, the clip
 * that [player] holds is stopped and released. [kind] names the screen that made the effect.
 */
class PlayerDisposeEffect(
    private val player: AudioPlayer,
    private val kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        object : DisposableEffectResult {
            override fun dispose() {
                player.reset()
            }
        }
}
