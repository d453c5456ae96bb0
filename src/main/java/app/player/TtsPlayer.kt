package app.player

import android.content.Context
import android.net.Uri
import app.download.AudioPlayer

/**
 * Plays the sample clips of a TTS voice list, one at a time. Paused and resumed with the screen's
 * lifecycle; [release] frees the player when the screen leaves.
 */
class TtsPlayer {
    private val audioPlayer = AudioPlayer()

    /** Whether a clip was started and has neither ended nor failed. */
    var isPlaying: Boolean = false
        private set

    /** Streams the clip at [url] (a web address or a file path), stopping any clip before it. */
    fun play(context: Context, url: String) {
        isPlaying = true
        audioPlayer.playUri(
            Uri.parse(url),
            onCompletion = { isPlaying = false },
            onError = { isPlaying = false },
        )
    }

    fun pause() {
        audioPlayer.pause()
    }

    /** Continues the paused clip, if one was playing. */
    fun resume() {
        if (isPlaying) audioPlayer.start()
    }

    fun release() {
        isPlaying = false
        audioPlayer.reset()
    }
}
