/*
 * Suspends for as long as the pointer input scope listens, flipping the passed boolean state on
 * every single tap; VideoPlayer passes its isMuted holder here.
 */
package app.feed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.media3.exoplayer.ExoPlayer
import Re.c_2 as ActionDispatcher2

suspend fun PointerInputScope.PlayerLoadCoroutine(
    fullscreenState: MutableState<Boolean>,
    player: ExoPlayer,
    state: PromotionItemUiState,
    onAction: ActionDispatcher2
) {
    detectTapGestures(
        onTap = {
            fullscreenState.value = !fullscreenState.value // Toggle state
        }
    )
}
