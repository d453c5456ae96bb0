package app.chat.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import app.avatar.state.ChatRoomDisplayState
import app.avatar.state.Live2dState
import app.avatar.state.MediaState
import app.chat.config.ModelConfig
import app.sticker.StickerSlot
import app.ui.compose.OverlayState
import app.ui2.ActionDispatcher
import coil.compose.AsyncImage
import com.prinovio.loki.core.graphics.live2d.composable.Live2D
import java.io.File

/**
 * The chat room's Live2D stage: the model at [modelPath] between the stickers of [stickersBack]
 * and [stickersFront], while [viewMode] shows a Live2D character; a tap on the model calls
 * [onTapEvent]. [state], [mediaState], [modelConfig], [ttsPlaying], [motionRequest] and
 * [overlayState] are taken as the stage's restart lambda hands them and change nothing here.
 */
@Composable
fun Live2DStageBody(
    state: Live2dState,
    viewMode: ChatRoomDisplayState,
    mediaState: MediaState,
    modelPath: String,
    modelConfig: ModelConfig,
    ttsPlaying: () -> Boolean,
    onTapEvent: () -> Unit,
    stickersFront: StickerSlot,
    stickersBack: StickerSlot,
    motionRequest: ActionDispatcher,
    overlayState: OverlayState,
    layoutState: Modifier,
) {
    BoxWithConstraints(layoutState) {
        StickerImages(stickersBack, maxWidth.value, maxHeight.value)
        if (viewMode.isLive2dVisible()) {
            Live2D(File(modelPath), Modifier.fillMaxSize().clickable { onTapEvent() })
        }
        StickerImages(stickersFront, maxWidth.value, maxHeight.value)
    }
}

/** Each sticker of [stickers] at its place, its size and position being fractions of the frame ([width] x [height] dp). */
@Composable
internal fun StickerImages(stickers: StickerSlot, width: Float, height: Float) {
    stickers.forEach { sticker ->
        AsyncImage(
            model = sticker.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .offset(androidx.compose.ui.unit.Dp(sticker.x * width), androidx.compose.ui.unit.Dp(sticker.y * height))
                .size(androidx.compose.ui.unit.Dp(sticker.width * width * sticker.scale), androidx.compose.ui.unit.Dp(sticker.height * height * sticker.scale))
                .rotate(sticker.rotation),
        )
    }
}

/** [Live2DStageBody] as its restart lambda (Live2DStageContent) calls it, with an explicit composer. */
fun Live2DStage(
    state: Live2dState,
    viewMode: ChatRoomDisplayState,
    mediaState: MediaState,
    modelPath: String,
    modelConfig: ModelConfig,
    ttsPlaying: () -> Boolean,
    onTapEvent: () -> Unit,
    stickersFront: StickerSlot,
    stickersBack: StickerSlot,
    motionRequest: ActionDispatcher,
    overlayState: OverlayState,
    layoutState: Modifier,
    composer: Composer,
    changed: Int,
    changed1: Int,
) = U.callComposable(composer) {
    Live2DStageBody(
        state, viewMode, mediaState, modelPath, modelConfig, ttsPlaying, onTapEvent, stickersFront, stickersBack,
        motionRequest, overlayState, layoutState,
    )
}
