/*
 * Renders a clickable promotion preview: an IMAGE format is loaded through Coil with a crossfade
 * and cropped to fill, and every other format goes to VideoPlayer. VideoPlayer keeps one
 * remembered ExoPlayer for as long as it stays composed. It sets playWhenReady from lifecycle
 * resume and pause and from the isFocused callback, and releases the player on disposal. While
 * focused, it launches PlayerStateCoroutine once with the shared state holders and attaches a
 * PlayerView. When unfocused, it pauses and shows the thumbnail again.
 */
package app.feed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.image.ImageStyle
import Re.c_2 as ActionDispatcher2
import app.ui2.ActionDispatcher
import app.ui3.withShape
import coil.compose.AsyncImage
import coil.request.ImageRequest

@Composable
fun MediaPreview(
    state: PromotionItemUiState,
    isFocused: () -> Boolean,
    onAction: ActionDispatcher2
) {
    // A tap anywhere on the preview hands the whole state to onAction.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable { onAction(state) }
    ) {
        if (state.format == MediaFormat.IMAGE) {
            val context = LocalContext.current
            val request = ImageRequest.Builder(context)
                .data(state.mediaUrl)
                .crossfade(true)
                .build()

            AsyncImage(
                model = request,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        } else {
            // The empty trailing lambda is the handleEvent that VideoPlayer passes on to
            // PlayerStateCoroutine.
            VideoPlayer(isFocused, state, onAction) { }
        }
    }
}

@Composable
fun VideoPlayer(
    isFocused: () -> Boolean,
    state: PromotionItemUiState,
    onAction: ActionDispatcher2,
    handleEvent: (ActionDispatcher) -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // These holders are passed by reference to PlayerStateCoroutine, so its writes recompose this
    // function; showControls starts true so the thumbnail is visible before playback.
    val showControls = remember { mutableStateOf(true) }
    val isBuffering = remember { mutableStateOf(true) }
    val isMuted = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf("") }
    // remember keeps a single player across recompositions; only the DisposableEffect below
    // releases it.
    val player = remember {
        ExoPlayer.Builder(context).build()
    }

    // Playback follows the lifecycle: resuming lets a focused player start when ready, and pausing
    // stops it.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        player.playWhenReady = isFocused()
    }

    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) {
        player.playWhenReady = false
    }

    // isFocused is read during composition, so this branch is re-checked on every recomposition;
    // the Unit-keyed LaunchedEffect starts when focus arrives and is cancelled when the branch
    // leaves composition.
    if (isFocused()) {
        LaunchedEffect(Unit) {
            player.PlayerStateCoroutine(
                showControls,
                context,
                state,
                isMuted,
                handleEvent,
                error,
                isBuffering,
                scope
            )
        }
    } else {
        // Runs on each recomposition while unfocused, bringing the thumbnail back and pausing the
        // player.
        showControls.value = true
        player.pause()
    }

    Box(modifier = Modifier
        .fillMaxSize()
        .pointerInput(Unit) {
            // Taps on the player area flip isMuted through PlayerLoadCoroutine.
            PlayerLoadCoroutine(isMuted, player, state, onAction)
        }
        .drawWithContent {
            drawContent()
        }) {

        // The video surface is only attached while this item has focus
        if (isFocused()) {
            AndroidView(factory = {
                PlayerView(context).apply { this.player = player }
            })
        }

        // The thumbnail is drawn over the video surface whenever showControls is true.
        if (showControls.value) {
            AsyncImageComponent(
                state.thumbnailUrl,
                7,
                ImageStyle.Default,
                Modifier
                    .fillMaxWidth()
                    .withShape(RoundedCornerShape(8.dp))
            )
        }
    }

    // Keyed on Unit, so the player is released only when VideoPlayer leaves composition, not when
    // focus changes.
    DisposableEffect(Unit) {
        onDispose {
            player.release()
        }
    }
}
