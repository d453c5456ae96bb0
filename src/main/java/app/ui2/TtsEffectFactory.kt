/*
 * Supplies a DisposableEffect result: a PickerDisposable bound to the audio player, with kind
 * selecting its dispose behaviour. The scope argument is not used.
 */
package app.ui2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.download.AudioPlayer

public class TtsEffectFactory(
    val ttsPlayer: AudioPlayer,
    val kind: Int,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Kinds outside 0..2 all use the last dispose behaviour.
        return PickerDisposable(ttsPlayer, if (kind in 0..2) kind else 3)
    }
}
