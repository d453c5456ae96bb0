package app.player

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import player.MediaPlayerHolder

/**
 * The URL video player that PlayerComposables.UrlVideoPlayer is (PlayerComposables.kt is written
 * against media3's obfuscated internals and stays out of the build), as its restart lambda
 * UrlLoadAction calls it, with an explicit composer: plays the video at [url] without controls,
 * on a packed [backgroundColor] until its first frame. As the compiled player did,
 * [playWhenReady] is handed to the holder's prepare.
 */
@Suppress("UNUSED_PARAMETER")
fun UrlVideoPlayer(
    url: String,
    modifier: Modifier,
    resizeMode: Int,
    backgroundColor: Long,
    playWhenReady: Boolean,
    onPlayerListener: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    val content: @Composable () -> Unit = {
        UrlVideo(url, modifier, resizeMode, Color(backgroundColor.toULong()), playWhenReady, onPlayerListener)
    }
    @Suppress("UNCHECKED_CAST")
    (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
}

/** Plays the video at [url] in a player view; [onError] runs when it can't be played. */
@Composable
private fun UrlVideo(url: String, modifier: Modifier, resizeMode: Int, backgroundColor: Color, loop: Boolean, onError: () -> Unit) {
    val context = LocalContext.current
    val holder = remember(url) {
        MediaPlayerHolder().apply {
            mediaSource = ProgressiveMediaSource.Factory(DefaultDataSource.Factory(context))
                .createMediaSource(MediaItem.fromUri(url))
            prepare(context, loop)
        }
    }
    AndroidView(factory = PlayerViewFactory(context, resizeMode, holder, backgroundColor, onError), modifier = modifier)
    DisposableEffect(holder) {
        onDispose { holder.release() }
    }
}
