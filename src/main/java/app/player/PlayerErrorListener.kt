package app.player

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

/** Player listener that reports a playback error (a missing or unreadable video) to [onError]. */
class PlayerErrorListener(private val onError: () -> Unit) : Player.Listener {
    override fun onPlayerError(error: PlaybackException) {
        onError()
    }
}
