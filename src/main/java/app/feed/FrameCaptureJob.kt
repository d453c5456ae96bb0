/*
 * Builds a GraphicsLayerDispatcher from the source lambda with the argument 5 and an
 * ActionDispatcher2 over the loading flag, player, change callback and frame flag, then passes
 * both with the scope to D1_2.d.
 */
package app.feed

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import app.gacha.ui.GraphicsLayerDispatcher
import app.profile.ActionDispatcher2
import x.D1_2

internal suspend fun FrameCaptureJob(
    scope: z0.r_2,
    source: () -> Any?,
    isLoading: MutableState<Boolean>,
    player: ExoPlayer,
    onChange: (Any?) -> Unit,
    hasFrame: MutableState<Boolean>
) {
    val flow = GraphicsLayerDispatcher(5, source)
    val collector = ActionDispatcher2(isLoading, player, onChange, hasFrame)
    D1_2.d(scope, flow, null, collector)
}
