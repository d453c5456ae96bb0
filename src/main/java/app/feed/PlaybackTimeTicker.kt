/*
 * Updates timeText once per second with the remaining playback time, looping until its coroutine
 * is cancelled.
 */
package app.feed

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import app.util.formatDuration
import kotlinx.coroutines.delay

// Refreshes the remaining playback time once per second
suspend fun PlaybackTimeTicker(
    player: ExoPlayer,
    timeText: MutableState<String>
) {
    delay(1000)
    while (true) {
        // For example, a duration of 30000 ms at position 12000 ms gives 18000 ms.
        val duration = player.duration - player.currentPosition
        timeText.value = formatDuration(duration)
        delay(1000)
    }
}
