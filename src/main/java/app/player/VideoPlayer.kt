package app.player

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import player.MediaPlayerHolder
import java.io.File

/**
 * Plays the video file at [path] (a downloaded asset) without controls, filling [modifier]'s
 * bounds. The player is built once for this call site, paused while the screen is paused and
 * released when the call leaves composition. [loop] repeats the video; [onError] runs when the
 * file can't be played. Until the first frame the view shows [backgroundColor].
 */
@Composable
fun VideoPlayer(
    path: String,
    modifier: Modifier,
    resizeMode: Int,
    backgroundColor: Color,
    loop: Boolean,
    onError: (() -> Unit)?,
) {
    val context = LocalContext.current
    val holder = remember(path) {
        MediaPlayerHolder().apply {
            val dataSourceFactory = DefaultDataSource.Factory(context)
            mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(Uri.fromFile(File(path))))
            prepare(context, loop)
        }
    }
    AndroidView(
        factory = PlayerViewFactory(context, resizeMode, holder, backgroundColor, onError ?: {}),
        modifier = modifier,
    )
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) { holder.player?.pause() }
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { holder.player?.play() }
    DisposableEffect(holder) {
        onDispose { holder.release() }
    }
}
