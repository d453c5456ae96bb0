package media

import android.media.MediaPlayer

/**
 * Owns the media player of a screen's background music.
 */
class MediaPlayerHolder {
    var mediaPlayer: MediaPlayer? = null

    /**
     * Frees the player; clearing the field makes later pauses a no-op.
     */
    fun release() {
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
