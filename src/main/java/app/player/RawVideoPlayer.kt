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
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.RawResourceDataSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import player.MediaPlayerHolder

/**
 * The raw-resource video player that PlayerComposables.VideoPlayer is (PlayerComposables.kt is
 * written against media3's obfuscated internals and stays out of the build), as the draw
 * screen's compiled phases call it, with an explicit composer; and its PlayerContainer.
 */
object RawVideo {

    /**
     * Plays the raw resource [videoRawResId] without controls; [onPlayerListener] runs when it
     * ends or can't be played. As the compiled player did, [playWhenReady] is handed to the
     * holder's prepare (its repeat flag).
     */
    @Suppress("UNUSED_PARAMETER")
    fun VideoPlayer(
        videoRawResId: Int,
        modifier: Modifier,
        resizeMode: Int,
        backgroundColor: Color,
        playWhenReady: Boolean,
        onPlayerListener: (() -> Unit)?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val content: @Composable () -> Unit = {
            RawVideoPlayer(videoRawResId, modifier, resizeMode, backgroundColor, playWhenReady, onPlayerListener ?: {})
        }
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }

    /**
     * PlayerComposables.PlayerContainer, as its restart lambda app.player.ComposeLambda2 calls it:
     * [holder]'s player in a player view on a packed [backgroundColor] until its first frame,
     * released when the container leaves; [onPlayerListener] runs at the video's end or on an error.
     */
    @Suppress("UNUSED_PARAMETER")
    fun PlayerContainer(
        holder: MediaPlayerHolder,
        modifier: Modifier?,
        resizeMode: Int,
        backgroundColor: Long,
        onPlayerListener: (() -> Any?)?,
        composer: Composer,
        changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            val context = LocalContext.current
            AndroidView(
                factory = PlayerViewFactory(context, resizeMode, holder, Color(backgroundColor.toULong())) { onPlayerListener?.invoke() },
                modifier = modifier ?: Modifier,
            )
            DisposableEffect(holder) {
                onDispose { holder.release() }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}

/** Plays the raw resource [resId] in a player view; [onEnd] runs at its end or on an error. */
@Composable
fun RawVideoPlayer(resId: Int, modifier: Modifier, resizeMode: Int, backgroundColor: Color, loop: Boolean, onEnd: () -> Unit) {
    val context = LocalContext.current
    val holder = remember(resId) {
        MediaPlayerHolder().apply {
            mediaSource = ProgressiveMediaSource.Factory(DefaultDataSource.Factory(context))
                .createMediaSource(MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(resId)))
            prepare(context, loop)
            player?.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    if (playbackState == Player.STATE_ENDED) onEnd()
                }
            })
        }
    }
    AndroidView(factory = PlayerViewFactory(context, resizeMode, holder, backgroundColor, onEnd), modifier = modifier)
    DisposableEffect(holder) {
        onDispose { holder.release() }
    }
}
