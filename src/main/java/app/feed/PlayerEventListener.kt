/*
 * Mirrors player callbacks into Compose states and reports snapshots. On playback state 3 it shows
 * the total duration, clears buffering, applies mute as volume 0 or 1 and launches
 * ElapsedTimeTicker in the stored scope. State 4 clears the playing flag, and any other state
 * marks buffering. The events callback copies the playing flag and, when any listed track type is
 * set in the events, passes a PlaybackSnapshot to onChange.
 */
package app.feed

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import app.ui.components.ComposeUtils
import kotlinx.coroutines.launch

class PlayerEventListener : e2.D_2 {
    val trackTypes: IntArray
    val isPlaying: MutableState<Boolean>
    val onChange: (PlaybackSnapshot) -> Unit
    val isMuted: MutableState<Boolean>
    val currentText: MutableState<String>
    val player: ExoPlayer
    val isBuffering: MutableState<Boolean>
    val scope: jf.e_2

    override fun e(playbackState: Int) {
        when (playbackState) {
            3 -> { // STATE_READY
                val p = player as n2.A_2
                currentText.value = ComposeUtils.formatDuration(p.V())
                isBuffering.value = false
                // Mute is applied again through p0 each time the player becomes ready, so a mute
                // toggled earlier takes effect here.
                val volume = if (isMuted.value) 0.0f else 1.0f
                p.p0(volume)
                
                scope.launch {
                    ElapsedTimeTicker(p, currentText)
                }
            }
            4 -> { // STATE_ENDED
                isPlaying.value = false
            }
            else -> isBuffering.value = true
        }
    }

    override fun l(player: e2.F_2, events: e2.C_2) {
        val basePlayer = player as A4.g_2
        // shouldLog is true if at least one code in trackTypes is set in events.a.a, and false
        // when trackTypes is empty.
        val shouldLog = trackTypes.any { events.a.a.get(it) }
        val isPlayingValue = basePlayer.r()
        isPlaying.value = isPlayingValue
        if (shouldLog) {
            onChange(
                PlaybackSnapshot(
                    hasMedia = true,
                    isPlaying = basePlayer.r(),
                    isMuted = isMuted.value,
                    currentPosition = (player as n2.A_2).V()
                )
            )
        }
    }

    
    constructor(
        trackTypes: IntArray,
        isPlaying: MutableState<Boolean>,
        onChange: (PlaybackSnapshot) -> Unit,
        isMuted: MutableState<Boolean>,
        currentText: MutableState<String>,
        player: ExoPlayer,
        isBuffering: MutableState<Boolean>,
        scope: jf.e_2
    ) {
        this.trackTypes = trackTypes
        this.isPlaying = isPlaying
        this.onChange = onChange
        this.isMuted = isMuted
        this.currentText = currentText
        this.player = player
        this.isBuffering = isBuffering
        this.scope = scope
    }
}
