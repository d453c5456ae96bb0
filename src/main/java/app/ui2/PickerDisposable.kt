package app.ui2

import androidx.compose.runtime.DisposableEffectResult
import app.download.AudioPlayer

/**
 * What a TTS effect ([TtsEffectFactory]) leaves behind: when it leaves the composition the clip
 * that [ttsPlayer] plays is stopped and released, as app.media.PlayerDisposeEffect does for every
 * kind.
 */
class PickerDisposable(private val ttsPlayer: AudioPlayer, val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        ttsPlayer.reset()
    }
}
