/*
 * Loops until its coroutine is cancelled, setting a text state every second to the player's
 * remaining time (duration minus position) as formatted by ComposeUtils.
 */
package app.feed

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import app.ui.components.ComposeUtils
import kotlinx.coroutines.delay

internal suspend fun ElapsedTimeTicker(
    player: ExoPlayer,
    text: MutableState<String>
) {
    while (true) {
        delay(1000)
        val currentPosition = player.duration - player.currentPosition
        text.value = ComposeUtils.formatDuration(currentPosition)
    }
}
