/*
 * Shows a post's media in a horizontal pager. Image pages allow pinch-zoom and pan that spring
 * back when released. Each video page owns an ExoPlayer that plays only while its page is the
 * pager's current page. PostMediaPager picks the view for each item. VideoMediaView attaches a
 * PlayerStateListener, which writes playing, buffering and time state back into Compose state and
 * forwards player snapshots upward through onVideoStateChanged. Double taps from both views go to
 * the same onDoubleTap callback.
 */
package app.feed

import androidx.annotation.OptIn
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.common.VideoMediaPlayerView
import app.image.ImageType
import app.theme.MediaBackground
import app.theme.PlayIconTint
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.prinovio.loki.R
import kotlinx.collections.immutable.ImmutableList

/**
 * The page count comes from pagerState, so postMedias must hold at least as many items as the
 * pager has pages, or the index lookup throws.
 */
@Composable
fun PostMediaPager(
    postMedias: ImmutableList<MediaItem>,
    pagerState: PagerState,
    onVideoStateChanged: (PlayerState) -> Unit,
    onDoubleTap: () -> Unit,
) {
    // The background colour shows behind any page that draws nothing, such as an unsupported item.
    Box(modifier = Modifier.wrapContentSize().background(MediaBackground, RectangleShape)) {
        // isFocused is passed as a lambda so each video reads currentPage itself; while the pager
        // is on page 2, only the page-2 video sees true.
        HorizontalPager(state = pagerState) { page ->
            when (val item = postMedias[page]) {
                is Image -> {
                    ImageMediaView(item, onDoubleTap)
                }
                is Video -> VideoMediaView(
                    isFocused = { pagerState.currentPage == page },
                    state = item,
                    onVideoStateChanged = onVideoStateChanged,
                    onDoubleTap = onDoubleTap
                )
                // Unsupported items render an empty page.
                UnsupportedMedia -> Unit
            }
        }
    }
}

/**
 * Shows one image with a temporary pinch-zoom and pan. Gesture deltas build up in scale and
 * offsetX/offsetY during a touch. On release, the three reset flags start animations back to scale
 * 1 and offset 0.
 */
@Composable
fun ImageMediaView(state: Image, onDoubleTap: () -> Unit) {
    // Current zoom factor, where 1 means unscaled.
    var scale by remember { mutableFloatStateOf(1f) }
    // Last gesture centroid in layer pixels, used as the pivot for scaling.
    var offset by remember { mutableStateOf(Offset.Zero) }
    var offsetX by remember { mutableFloatStateOf(0f) }
    var offsetY by remember { mutableFloatStateOf(0f) }
    // Set when a gesture ends and cleared by its effect after the animation finishes, so the next
    // release can set it again.
    var resetScale by remember { mutableStateOf(false) }
    var resetOffsetX by remember { mutableStateOf(false) }
    var resetOffsetY by remember { mutableStateOf(false) }

    // Keyed on the live value, so each change builds a fresh Animatable from the current scale,
    // and a reset starts from wherever the gesture left off.
    val scaleAnimatable = remember(scale) { Animatable(scale) }
    // Same scheme for the horizontal and vertical translation.
    val offsetXAnimatable = remember(offsetX) { Animatable(offsetX) }
    val offsetYAnimatable = remember(offsetY) { Animatable(offsetY) }

    // Animate the image back to its resting position once a gesture has ended
    LaunchedEffect(resetScale) {
        if (resetScale) {
            // Each animation frame writes back into scale, which the graphicsLayer reads.
            scaleAnimatable.animateTo(1f) { scale = value }
            resetScale = false
        }
    }
    LaunchedEffect(resetOffsetX) {
        if (resetOffsetX) {
            offsetXAnimatable.animateTo(0f) { offsetX = value }
            resetOffsetX = false
        }
    }
    LaunchedEffect(resetOffsetY) {
        if (resetOffsetY) {
            offsetYAnimatable.animateTo(0f) { offsetY = value }
            resetOffsetY = false
        }
    }

    // The request is rebuilt on every recomposition; crossfade blends from the placeholder
    // drawable into the loaded image.
    val request = ImageRequest.Builder(LocalContext.current)
        .data(state.imageUrl)
        .placeholder(2131231230)
        .crossfade(true)
        .build()

    SubcomposeAsyncImage(
        model = request,
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .pointerInput(onDoubleTap) {
                // Double taps are forwarded without touching the zoom state.
                detectTapGestures(onDoubleTap = { onDoubleTap() })
            }
            .pointerInput(true) {
                // Runs once per touch sequence. The constant key means the detector is never
                // restarted, and it reads and writes state through the delegated vars.
                awaitEachGesture {
                    awaitFirstDown()
                    do {
                        val event = awaitPointerEvent()
                        // calculateZoom gives 1 with fewer than two pointers, so one finger only
                        // pans; spreading two fingers from 100 to 150 px apart gives 1.5, taking
                        // scale from 1 to 1.5.
                        scale *= event.calculateZoom()
                        // Pan is the centroid's movement since the previous event, added to the
                        // translation unscaled.
                        val pan = event.calculatePan()
                        offsetX += pan.x
                        offsetY += pan.y
                        val centroid = event.calculateCentroid()
                        // The centroid is Unspecified when no pointer was pressed in both this
                        // event and the previous one, such as on the final lift, so the previous
                        // pivot is kept.
                        if (centroid != Offset.Unspecified) {
                            offset = centroid
                        }
                    } while (event.changes.any { it.pressed })
                    // Reached once every pointer is lifted; setting the flags starts the three
                    // spring-back effects.
                    resetScale = true
                    resetOffsetX = true
                    resetOffsetY = true
                }
            }
            .graphicsLayer {
                scaleX = scale
                scaleY = scale
                translationX = offsetX
                translationY = offsetY
                // Avoids division by zero before the image has a measured size.
                if (size.width > 0f && size.height > 0f) {
                    // The pivot is the centroid as a fraction of the layer size: a centroid at
                    // (300, 100) on a 600×400 layer gives an origin of (0.5, 0.25).
                    transformOrigin = TransformOrigin(offset.x / size.width, offset.y / size.height)
                }
            },
        loading = { CircularProgressIndicator() },
        contentScale = ContentScale.Crop,
    )
}

/**
 * Plays one video with its own ExoPlayer. The player loads and starts when the page gains focus,
 * and pauses when the page loses focus or the lifecycle pauses. It is released when the view
 * leaves composition. A thumbnail covers the video until the listener reports the ready state, and
 * a play icon shows whenever the player is not playing.
 */
@OptIn(UnstableApi::class)
@Composable
fun VideoMediaView(
    isFocused: () -> Boolean,
    state: Video,
    onVideoStateChanged: (PlayerState) -> Unit,
    onDoubleTap: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // One player per video view, kept across recompositions and freed by the DisposableEffect at
    // the end.
    val player = remember { ExoPlayer.Builder(context).build() }
    // Drives the thumbnail overlay. It is passed to the listener as its buffering flag, so the
    // ready state hides the thumbnail and any other non-ended state shows it.
    val isVisible = remember { mutableStateOf(true) }
    val isMuted = remember { mutableStateOf(false) }
    // Remaining-time text, written by the listener on ready and then by the ticker each second.
    val timeText = remember { mutableStateOf("") }
    val isPlaying = remember { mutableStateOf(false) }

    // Resume restarts playback only for the focused page, so background pages stay paused.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { if (isFocused()) player.play() }
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) { player.pause() }

    // Remembered so the same instance is removed and re-added on each focus.
    val listener = remember {
        PlayerStateListener(
            isPlaying,
            onVideoStateChanged,
            timeText,
            player,
            isVisible,
            isMuted,
            scope
        )
    }

    // Calling isFocused here reads pager state during composition, so this branch is re-evaluated
    // whenever the current page changes.
    if (isFocused()) {
        // Runs each time the page becomes focused, because the effect leaves composition with this
        // branch and restarts on return; removing before adding keeps the listener attached once.
        LaunchedEffect(Unit) {
            player.setMediaItem(androidx.media3.common.MediaItem.fromUri(state.videoUrl))
            player.removeListener(listener)
            player.addListener(listener)
            player.prepare()
            player.play()
        }
    } else {
        // Runs during composition on every unfocused pass, bringing the thumbnail back and pausing
        // playback.
        isVisible.value = true
        player.pause()
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(onDoubleTap) {
                // A single tap toggles playback based on the last isPlaying value the listener
                // reported.
                detectTapGestures(
                    onTap = { if (isPlaying.value) player.pause() else player.play() },
                    onDoubleTap = { onDoubleTap() }
                )
            }
            .drawBehind { drawRect(Color.Black) }
    ) {
        if (isFocused()) {
            // The PlayerView exists only while the page is focused; useController false hides the
            // built-in controls, leaving taps to the Box.
            AndroidView(
                factory = {
                    PlayerView(context).apply {
                        this.player = player
                        useController = false
                    }
                },
                modifier = Modifier.fillMaxHeight()
            )
        }

        if (isVisible.value) {
            // Drawn after the PlayerView, so it covers the video while shown.
            VideoMediaPlayerView(
                state.thumbnailUrl,
                7,
                ImageType.VIDEO_THUMBNAIL,
                Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp))
            )
        }

        // Play indicator while the video is paused
        if (!isPlaying.value) {
            Box(modifier = Modifier.align(Alignment.Center)) {
                Icon(
                    painter = painterResource(2131231147),
                    contentDescription = null,
                    tint = PlayIconTint
                )
            }
        }
    }

    // Releases the player when the view leaves composition, for example when the pager disposes
    // the page.
    DisposableEffect(Unit) {
        onDispose { player.release() }
    }
}

@Composable
fun VolumeIcon(modifier: Modifier, muted: Boolean) {
    // Chooses the drawable by muted state; the Unspecified tint keeps the drawable's own colours.
    val iconRes = if (muted) R.drawable.ic_muted else R.drawable.ic_unmute
    Icon(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = modifier.size(32.dp),
        tint = Color.Companion.Unspecified
    )
}
