package media

import android.net.Uri
import app.download.AudioPlayer

/** Plays the voice clip of the post screen's selected post, one at a time. */
class VideoPlayerController {
    private val player = AudioPlayer()

    /** Plays [uri] from its start, stopping what played before. */
    fun play(uri: Uri) {
        player.reset()
        player.playUri(uri, {}, {})
    }

    fun stop() = player.reset()

    fun pause() = player.pause()
}
