package app.media

import android.media.MediaPlayer
import android.net.Uri

/** Plays the character's voice clips, one at a time. */
class VoicePlayer {
    private var player: MediaPlayer? = null
    private var paused = false

    /** Stops the clip that plays and plays the clip at [uri]. */
    fun play(uri: Uri) {
        release()
        player = MediaPlayer().apply {
            setDataSource(uri.toString())
            setOnPreparedListener { it.start() }
            prepareAsync()
        }
    }

    fun pause() {
        player?.takeIf { it.isPlaying }?.let {
            it.pause()
            paused = true
        }
    }

    /** Goes on with the clip that [pause] stopped. */
    fun resume() {
        if (paused) player?.start()
        paused = false
    }

    fun release() {
        player?.release()
        player = null
        paused = false
    }
}
