/*
 * Owns at most one ExoPlayer, built from mediaSource. prepare does nothing until mediaSource is
 * set. The first call builds the player with decoder fallback, autoplay, the source and a repeat
 * mode taken from loop. Later calls reuse that player, so their context and loop are ignored.
 * release stops and frees the player, so the next prepare builds a new one.
 */
package player

import android.content.Context
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource

class MediaPlayerHolder {
    var player: ExoPlayer? = null
    lateinit var mediaSource: MediaSource

    fun prepare(context: Context, loop: Boolean) {
        if (::mediaSource.isInitialized) {
            if (player == null) {
                player = ExoPlayer.Builder(context)
                    .setRenderersFactory(DefaultRenderersFactory(context).setEnableDecoderFallback(true))
                    .build().apply {
                        repeatMode = when (loop) {
                            true -> Player.REPEAT_MODE_ONE
                            false -> Player.REPEAT_MODE_OFF
                        }
                        playWhenReady = true
                        setMediaSource(mediaSource)
                        prepare()
                    }
            }

            // Volume is set on every prepare, even when the player already existed.
            player!!.volume = 0.3f
        }
    }

    fun release() {
        player?.stop()
        player?.release()
        player = null
    }
}
