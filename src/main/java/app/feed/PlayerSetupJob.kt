/*
 * Prepares the player for a video after a 200 ms wait. If j() on the player already returns a
 * value, it clears the busy flag and calls v(). Otherwise it builds a source for config.videoUrl
 * through the media cache, applies j0, e0, l0(true) and m0(0), and registers a PlayerEventListener
 * that shares the same states.
 */
package app.feed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import app.ui.common.getMediaCache
import kotlinx.coroutines.delay
import V2.j

internal suspend fun PlayerSetupJob(
    player: ExoPlayer,
    isBusy: MutableState<Boolean>,
    context: Context,
    config: VideoMedia,
    trackTypes: IntArray,
    isPlayingFlag: MutableState<Boolean>,
    onChange: (PlaybackSnapshot) -> Unit,
    isMuted: MutableState<Boolean>,
    currentText: MutableState<String>,
    scope: jf.e_2
) {
    delay(200)
    if ((player as A4.g_2).j() != null) {
        isBusy.value = false
        player.v()
    } else {
        val cache = getMediaCache(context)
        val mediaItem = e2.w_2.a(config.videoUrl)
        val source = (cache as j).o(mediaItem)
        
        val p = player as n2.A_2
        p.j0(source)
        p.e0()
        p.l0(true)
        p.m0(0)
        
        // isBusy goes in as the listener's buffering flag, so playback state 3 clears it and other
        // non-ended states set it again.
        val listener = PlayerEventListener(
            trackTypes, isPlayingFlag, onChange, isMuted,
            currentText, p, isBusy, scope
        )
        p.m.a(listener)
    }
}
