package app.feed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.ui2.ActionDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

/**
 * Starts the promotion preview's video (MediaPreviewScreens' VideoPlayer, while focused), as the
 * feed's video page does: [state]'s media is loaded and played; [isBuffering] follows the player,
 * the thumbnail ([showControls]) goes once it is ready, the mute choice is applied then, and a
 * playback error's message goes to [error].
 */
@Suppress("UNUSED_PARAMETER")
internal suspend fun ExoPlayer.PlayerStateCoroutine(
    showControls: MutableState<Boolean>,
    context: Context,
    state: PromotionItemUiState,
    isMuted: MutableState<Boolean>,
    handleEvent: (ActionDispatcher) -> Unit,
    error: MutableState<String>,
    isBuffering: MutableState<Boolean>,
    scope: CoroutineScope,
) {
    val player = this
    setMediaItem(MediaItem.fromUri(state.mediaUrl))
    val listener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            isBuffering.value = playbackState == Player.STATE_BUFFERING
            if (playbackState == Player.STATE_READY) {
                showControls.value = false
                player.volume = if (isMuted.value) 0f else 1f
            }
        }

        override fun onPlayerError(exception: PlaybackException) {
            error.value = exception.message.orEmpty()
        }
    }
    addListener(listener)
    prepare()
    play()
    // The listener goes when the lost focus cancels this, so a refocus adds no second one.
    try {
        awaitCancellation()
    } finally {
        removeListener(listener)
    }
}
