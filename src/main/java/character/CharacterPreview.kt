/*
 * Draws a character preview in the style editor and edits its stickers in place. The background
 * image is drawn first, then the back stickers, then the character, then the front stickers, so
 * each later layer covers the earlier ones. Every sticker keeps its position and size as fractions
 * of the frame. A sticker turns these into pixels to draw itself and turns a finished drag back
 * into fractions. Each gesture only reports a StickerAction. A sticker's shown state changes when
 * the caller hands back new state and a new selection.
 */
package character

import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.character.state.CharacterDisplayMode
import app.character.state.StickerLayerState
import app.live2d2.resolveTransformation
import app.state.Sticker
import app.state.StickerAction
import app.state.StickerIdAction
import app.state.StickerRemoved
import app.state.StickerTransformed
import coil.compose.AsyncImage
import com.prinovio.loki.R
import com.prinovio.loki.core.graphics.live2d.composable.Live2D
import java.io.File
import kotlin.math.roundToInt
import preview.CharacterPreviewState
import preview.PreviewLive2dType

/**
 * The style editor's character, as [state] describes it: the background, the stickers behind the
 * character, the character (its Live2D model, or its illustration where [showIllustration]) and
 * the stickers in front. A sticker is selected by a tap ([onStickerAction] gets StickerIdAction),
 * moved by a drag (StickerTransformed) and, once selected, removed by its close button
 * (StickerRemoved); [stickerLayerState] tells which one is selected.
 */
@Composable
fun characterPreview(
    state: CharacterPreviewState,
    modifier: Modifier,
    showIllustration: Boolean,
    onStickerAction: (StickerAction) -> Unit,
    stickerLayerState: () -> StickerLayerState,
) {
    // Constraints are in pixels, so frame holds the box's width (x) and height (y) in px; every
    // sticker converts its fractions against it.
    BoxWithConstraints(Modifier.fillMaxSize().then(modifier)) {
        val frame = Offset(constraints.maxWidth.toFloat(), constraints.maxHeight.toFloat())
        // The background is left out when it is disabled or when speciesCode is null, and it is
        // cropped to fill the box.
        if (!state.isDisableBackground && state.speciesCode != null) {
            AsyncImage(
                model = state.speciesCode,
                contentDescription = stringResource(R.string.inventory_background),
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }
        // The selection is read from the stickerLayerState lambda for each sticker, so only the
        // sticker whose id matches selectedStickerId gets the border and close button.
        state.backgroundStickers.forEach { placedSticker(it, frame, stickerLayerState().selectedStickerId == it.id, onStickerAction) }
        // With showIllustration, actorName is drawn fitted in place of the Live2D model.
        if (showIllustration) {
            AsyncImage(model = state.actorName, contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
        } else {
            // With no assemblyName, no character is drawn between the sticker layers.
            state.assemblyName?.let { path ->
                val mode = if (state.live2dType == PreviewLive2dType.ECG) CharacterDisplayMode.ECG else CharacterDisplayMode.SCG
                Live2D(
                    file = File(path),
                    modifier = Modifier.fillMaxSize(),
                    enableGestures = false,
                    transformation = resolveTransformation(mode, state.positionSettings),
                )
            }
        }
        // Front stickers come after the character in the Box, so they are drawn over it.
        state.foregroundStickers.forEach { placedSticker(it, frame, stickerLayerState().selectedStickerId == it.id, onStickerAction) }
    }
}

/**
 * One placed sticker, its centre at its position's fraction of [frame] (px), as wide as its width's
 * fraction of the frame's width times its scale, turned by its rotation.
 */
@Composable
private fun placedSticker(sticker: Sticker, frame: Offset, selected: Boolean, onStickerAction: (StickerAction) -> Unit) {
    // The gesture blocks below outlive recompositions, so they read current to get the newest
    // sticker instead of the one they first captured.
    val current by rememberUpdatedState(sticker)
    // The pending drag is keyed on the sticker, so it goes back to zero once a changed sticker
    // (say, a transformed one) arrives.
    var drag by remember(sticker) { mutableStateOf(Offset.Zero) }
    // Both sides scale by the frame's width. For example, width 0.2 with a 1000 px frame and scale
    // 1.5 gives 300 px.
    val widthPx = sticker.width * frame.x * sticker.scale
    // Height is also a fraction of the frame's width, not its height, so the sticker keeps its
    // aspect on any frame shape.
    val heightPx = sticker.height * frame.x * sticker.scale
    val density = LocalDensity.current
    Box(
        Modifier
            .offset { IntOffset((sticker.x * frame.x - widthPx / 2 + drag.x).roundToInt(), (sticker.y * frame.y - heightPx / 2 + drag.y).roundToInt()) }
            .size(with(density) { widthPx.toDp() }, with(density) { heightPx.toDp() })
            .graphicsLayer { rotationZ = sticker.rotation }
            .then(if (selected) Modifier.border(1.dp, Color.White) else Modifier)
            .pointerInput(sticker.id) { detectTapGestures { onStickerAction(StickerIdAction(current.id)) } }
            .pointerInput(sticker) {
                // Drag amounts only move the sticker locally while the finger is down. On release,
                // the pixels become fractions: a 100 px drag on a 1000 px wide frame adds 0.1 to
                // x.
                detectDragGestures(
                    onDrag = { change, amount -> change.consume(); drag += amount },
                    onDragEnd = {
                        val moved = current.copy(x = current.x + drag.x / frame.x, y = current.y + drag.y / frame.y)
                        onStickerAction(StickerTransformed(moved))
                    },
                )
            },
    ) {
        // The sticker's image fills the rotated box.
        AsyncImage(
            model = sticker.imageUrl,
            contentDescription = stringResource(R.string.inventory_sticker),
            modifier = Modifier.fillMaxSize(),
        )
        if (selected) {
            // The close button sits 24 dp in the top-end corner and reports the latest sticker as
            // removed.
            IconButton(onClick = { onStickerAction(StickerRemoved(current)) }, modifier = Modifier.align(Alignment.TopEnd).size(24.dp)) {
                Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.inventory_remove_sticker), tint = Color.White)
            }
        }
    }
}
