/*
 * Turns ExoPlayer callbacks into Compose state. Ready, ended and other playback states update the
 * time text, buffering flag, volume and playing flag. Every event batch reports a PlayerState
 * snapshot to the caller. Reaching ready also starts a PlaybackTimeTicker in the supplied scope.
 */
package app.feed

import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.util.formatDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PlayerStateListener(
    private val isPlaying: MutableState<Boolean>,
    private val onStateChanged: (PlayerState) -> Unit,
    private val positionText: MutableState<String>,
    private val player: ExoPlayer,
    private val isBuffering: MutableState<Boolean>,
    private val isMuted: MutableState<Boolean>,
    private val scope: CoroutineScope,
) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> {
                val duration = player.duration
                positionText.value = formatDuration(duration)
                isBuffering.value = false
                // Volume is set from the muted flag each time the player becomes ready.
                player.volume = if (isMuted.value) 0f else 1f
                // Each ready state launches a new ticker, which ends only when scope is cancelled.
                scope.launch { PlaybackTimeTicker(player, positionText) }
            }

            Player.STATE_ENDED -> {
                isPlaying.value = false
            }

            else -> {
                // Idle and buffering states both mark the view as buffering.
                isBuffering.value = true
            }
        }
    }

    /**
     * Called after each batch of events; the reported state always has hasInitialized set to true.
     */
    override fun onEvents(player: Player, events: Player.Events) {
        val video = player.isPlaying
        isPlaying.value = video
        onStateChanged.invoke(
            PlayerState(
                hasInitialized = true,
                isPlaying = video,
                duration = player.duration
            )
        )
    }
}
