package app.live2d2

import android.net.Uri
import androidx.compose.runtime.MutableState
import app.download.AudioPlayer
import kotlinx.coroutines.CoroutineScope

/**
 * Plays the emotion audio whose address [audioUrl] holds. Each new address stops the clip before
 * it; a null address only stops it. [onEmotionFound] is told the address that starts playing and
 * null once it has ended or failed, when [audioUrl] is cleared as well.
 */
class AudioUrlPlayback(
    private val audioPlayer: AudioPlayer,
    private val audioUrl: MutableState<String?>,
    private val onEmotionFound: Function1<String?, Unit>?,
) {
    suspend fun invoke(scope: CoroutineScope) {
        val url = audioUrl.value
        if (url == null) {
            audioPlayer.reset()
            return
        }
        onEmotionFound?.invoke(url)
        val finished = {
            audioUrl.value = null
            onEmotionFound?.invoke(null)
        }
        audioPlayer.playUri(Uri.parse(url), finished, finished)
    }
}
