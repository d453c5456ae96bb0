package effects

import androidx.compose.runtime.DisposableEffectResult
import media.MediaPlayerHolder

/**
 * What a screen's media effect does when it leaves the composition: it releases the player held
 * by [holder]. [kind] is the number the effect was created with.
 */
class MediaPlayerDisposable(val holder: MediaPlayerHolder, val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        holder.release()
    }
}
