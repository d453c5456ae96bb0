/*
 * Plays a video from a raw resource or a URL inside an Android view hosted in Compose. VideoPlayer
 * and UrlVideoPlayer build a MediaPlayerHolder when K() returns the U.k.a marker, prepare it, pass
 * it to f0, and hand it to PlayerContainer, which creates the view through PlayerViewFactory and
 * gives the same holder to an effect call and a lifecycle call. All three compute per-parameter
 * change bits, either skip or run the body, then attach a restart lambda carrying their arguments.
 */
package app.player

import U.Q_2
import U.b1_2
import U.q0_2
import android.content.Context
import android.net.Uri
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import cache.MediaCacheProvider
import handlers.PairCaptureLambda
import lambdas.SingleCaptureLambda
import ui.colors.MaterialColors
import ui.LifeCycleKt
import v6.F_2
import v6.H_2
import v6.Z_2
import player.MediaPlayerHolder
import java.util.Collections

object PlayerComposables {

    /**
     * Bits 8, 0x10 and 0x20 of defaults mark backgroundColor, playWhenReady and onPlayerListener
     * as omitted; the body then uses MaterialColors.highlight, true and null instead.
     */
    @JvmStatic
    fun VideoPlayer(
        videoRawResId: Int,
        modifier: g0.r_2?,
        resizeMode: Int,
        backgroundColor: Long,
        playWhenReady: Boolean,
        onPlayerListener: Re.a_2?,
        composer: U.l_2?,
        changed: Int,
        defaults: Int
    ) {
        var resizeMode = resizeMode
        var backgroundColor = backgroundColor
        var playWhenReady = playWhenReady
        var onPlayerListener = onPlayerListener
        val composerImpl = composer as U.p_2
        composerImpl.X(1385426934)
        // Change bits per parameter, used to decide whether the body can be skipped
        var dirty = if ((changed and 0xe) == 0) (if (composerImpl.d(videoRawResId)) 4 else 2) or changed else changed
        // Each parameter owns a three-bit slot starting at bit 1 + 3 × index: videoRawResId 0xe,
        // modifier 0x70, resizeMode 0x380, backgroundColor 0x1c00, playWhenReady 0xe000,
        // onPlayerListener 0x70000. A slot the caller left zero gets 1 or 2 there from the
        // composer check.
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composerImpl.f(modifier)) 32 else 16)
        }
        // The resizeMode slot gets 1 with no check when the caller left it zero, so it does not
        // stop the skip below.
        if ((changed and 0x380) == 0) {
            dirty = dirty or 0x80
        }
        val backgroundColorDefault = defaults and 8
        // An omitted parameter gets 3 in its slot (0xc00 = 3 << 10), which passes the skip test
        // like 1 does.
        if (backgroundColorDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composerImpl.e(backgroundColor)) 2048 else 1024)
        }
        val playWhenReadyDefault = defaults and 0x10
        if (playWhenReadyDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0xe000) == 0) {
            dirty = dirty or (if (composerImpl.g(playWhenReady)) 16384 else 8192)
        }
        val onPlayerListenerDefault = defaults and 0x20
        if (onPlayerListenerDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((0x70000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.h(onPlayerListener)) 131072 else 65536)
        }
        // The mask keeps bits 0b101 of each slot plus bit 0; 74898 = 0x12492 is 1 in all six
        // slots. So the body is skipped only when bit 0 is clear, every slot reads 1 or 3, and B()
        // returns true; a slot of 2 forces the body to run.
        if ((0x5b6db and dirty) == 74898 && composerImpl.B()) {
            composerImpl.P()
        } else {
            composerImpl.R()
            val containerDirty: Int
            // With bit 0 of changed set and z() false, the passed arguments are kept and the
            // defaults below are not applied.
            if ((changed and 1) != 0 && !composerImpl.z()) {
                composerImpl.P()
                // Clears the resizeMode slot before the flags are remapped for PlayerContainer.
                containerDirty = dirty and 0x380.inv()
            } else {
                containerDirty = dirty and 0x380.inv()
                if (backgroundColorDefault != 0) {
                    backgroundColor = MaterialColors.highlight
                }
                if (playWhenReadyDefault != 0) {
                    playWhenReady = true
                }
                if (onPlayerListenerDefault != 0) {
                    onPlayerListener = null
                }
                resizeMode = 4
            }
            composerImpl.q()
            val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
            composerImpl.V(210443004)
            var remembered = composerImpl.K()
            // The holder and its media source are built only when K() returns the U.k.a marker;
            // otherwise the value K() returned is used as it is and prepare is not called again.
            if (remembered === U.k.a) {
                val mediaPlayerController = MediaPlayerHolder()
                if (mediaPlayerController.mediaSource == null) {
                    val dataSpec = k2.h_2(
                        k2.r_2.buildRawResourceUri(videoRawResId), 0L, 1, null, Collections.emptyMap(), 0L, -1L,
                        null, 0
                    )
                    val rawDataSource = k2.r_2(context)
                    rawDataSource.c(dataSpec)
                    val dataSourceFactory = F2.a_2(rawDataSource, 27)
                    val msl = V2.j(dataSourceFactory)
                    val uri = rawDataSource.m()
                    val mediaUri = if (uri == null) Uri.parse("") else uri
                    val defaultIndex = e2.w_2.g
                    val clippingBuilder = A2.u_2()
                    val emptyImmutableList: F_2 = H_2.b
                    val emptyRegularList = Z_2.e
                    val streamKeys = Collections.emptyList<Nothing>()
                    val subtitleConfigurations = Z_2.e
                    val liveBuilder = e2.q_2()
                    val requestMetadata = e2.t_2.a
                    val localConfiguration: e2.s_2?
                    if (mediaUri != null) {
                        localConfiguration = e2.s_2(
                            mediaUri, null, null, streamKeys, subtitleConfigurations, -9223372036854775807L
                        )
                    } else {
                        localConfiguration = null
                    }
                    mediaPlayerController.mediaSource = msl.o(
                        e2.w_2(
                            "", e2.p_2(clippingBuilder), localConfiguration, e2.r_2(liveBuilder), e2.y_2.y,
                            requestMetadata
                        )
                    )
                }
                // Uses the playWhenReady value resolved above, including the true set for an
                // omitted parameter.
                mediaPlayerController.prepare(context, playWhenReady)
                remembered = U.d_2.S(mediaPlayerController, Q_2.f)
                composerImpl.f0(remembered)
            }
            val musicPlayer: b1_2 = remembered as U.Z_2
            composerImpl.p(false)
            // Remaps the bits to PlayerContainer's order: modifier (0x70) and backgroundColor
            // (0x1c00) keep their places, slot 0 gets 2 (8 = 2 << 1) for the holder, the cleared
            // resizeMode slot stays 0, playWhenReady's slot is dropped, and onPlayerListener
            // shifts from bits 16–18 down to 13–15.
            PlayerContainer(
                musicPlayer.getValue() as MediaPlayerHolder?, modifier, resizeMode, backgroundColor, onPlayerListener,
                composerImpl,
                (containerDirty and 0x70) or 8 or (containerDirty and 0x1c00) or ((containerDirty shr 3) and 0xe000)
            )
        }
        // When t() returns a scope, its d field gets a VideoPlayerRecompose holding the resolved
        // arguments along with the original changed and defaults.
        val scope: q0_2? = composerImpl.t()
        if (scope != null) {
            scope.d = VideoPlayerRecompose(
                videoRawResId, modifier, resizeMode, backgroundColor, playWhenReady, onPlayerListener, changed, defaults
            )
        }
    }

    /**
     * Plays the video at [url].
     */
    @JvmStatic
    fun UrlVideoPlayer(
        url: String,
        modifier: g0.r_2?,
        resizeMode: Int,
        backgroundColor: Long,
        playWhenReady: Boolean,
        onPlayerListener: Re.a_2?,
        composer: U.l_2?,
        changed: Int
    ) {
        val requestedResizeMode = resizeMode
        val requestedListener = onPlayerListener
        var playWhenReady = playWhenReady
        val composerImpl = composer as U.p_2
        composerImpl.X(-1535006264)
        var resizeMode = 4
        var dirty = if ((changed and 0xe) == 0) (if (composerImpl.f(url)) 4 else 2) or changed else changed
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composerImpl.f(modifier)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or 0x80
        }
        // playWhenReady and onPlayerListener get no composer check; 0x36000 writes 3 into both
        // their slots, the value VideoPlayer uses for omitted parameters.
        val allDirty = (if ((changed and 0x1c00) == 0) dirty or (if (composerImpl.e(backgroundColor)) 2048 else 1024) else dirty) or 0x36000
        val onPlayerListener: Re.a_2?
        if ((0x5b6db and allDirty) == 74898 && composerImpl.B()) {
            composerImpl.P()
            resizeMode = requestedResizeMode
            onPlayerListener = requestedListener
        } else {
            composerImpl.R()
            val containerDirty: Int
            if ((changed and 1) != 0 && !composerImpl.z()) {
                composerImpl.P()
                resizeMode = requestedResizeMode
                containerDirty = allDirty and 0x380.inv()
                onPlayerListener = requestedListener
            } else {
                playWhenReady = true
                containerDirty = allDirty and 0x380.inv()
                onPlayerListener = null
            }
            composerImpl.q()
            val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
            composerImpl.V(210468844)
            var remembered = composerImpl.K()
            if (remembered === U.k.a) {
                val mediaPlayerController = MediaPlayerHolder()
                if (mediaPlayerController.mediaSource == null) {
                    // The media source comes from MediaCacheProvider instead of a raw data source,
                    // and the media item is built from url.
                    val mediaSource = MediaCacheProvider.getMediaCache(context)
                    val mediaItem = e2.w_2.a(url)
                    mediaPlayerController.mediaSource = (mediaSource as V2.j).o(mediaItem)
                }
                mediaPlayerController.prepare(context, playWhenReady)
                remembered = U.d_2.S(mediaPlayerController, Q_2.f)
                composerImpl.f0(remembered)
            }
            val musicPlayer: b1_2 = remembered as U.Z_2
            composerImpl.p(false)
            PlayerContainer(
                musicPlayer.getValue() as MediaPlayerHolder?, modifier, resizeMode, backgroundColor, onPlayerListener,
                composerImpl,
                (containerDirty and 0x70) or 8 or (containerDirty and 0x1c00) or ((containerDirty shr 3) and 0xe000)
            )
        }
        val scope: q0_2? = composerImpl.t()
        if (scope != null) {
            // Unlike VideoPlayer, this restart lambda takes no defaults mask.
            scope.d = UrlVideoPlayerRecompose(url, modifier, resizeMode, backgroundColor, playWhenReady, onPlayerListener, changed)
        }
    }

    /**
     * changed follows this function's own slot order: holder, modifier, resizeMode,
     * backgroundColor, onPlayerListener.
     */
    @JvmStatic
    fun PlayerContainer(
        exoPlayerController: MediaPlayerHolder?,
        modifier: g0.r_2?,
        resizeMode: Int,
        backgroundColor: Long,
        onPlayerListener: Re.a_2?,
        composer: U.l_2?,
        changed: Int
    ) {
        val composerImpl = composer as U.p_2
        composerImpl.X(1669040864)
        val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context

        // Only the modifier slot of changed (0x70) is forwarded to the view host call.
        androidx.compose.ui.viewinterop.a_2.b(
            PlayerViewFactory(context, resizeMode, exoPlayerController, backgroundColor, onPlayerListener),
            modifier, null, composerImpl, changed and 0x70, 4
        )

        // Both this call and the lifecycle call below capture the same holder the view factory
        // received.
        U.d_2.c(Ee.z_2.a, SingleCaptureLambda(exoPlayerController, 13), composerImpl)

        LifeCycleKt.LifeCycle(null, PairCaptureLambda(16, exoPlayerController, context), composerImpl, 0)

        val scope: q0_2? = composerImpl.t()
        if (scope != null) {
            // Restart lambda with tag 0, whose invoke calls PlayerContainer again with these
            // arguments and changed with bit 0 set.
            scope.d = ComposeLambda2(exoPlayerController, modifier, resizeMode, backgroundColor, onPlayerListener, changed)
        }
    }
}
