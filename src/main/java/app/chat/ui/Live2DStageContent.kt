/*
 * Wraps a call to the Live2D stage as a composable lambda object. The constructor captures every
 * argument, and invoke forwards them all to Live2DStage together with the composer it receives.
 */
package app.chat.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui2.ActionDispatcher
import app.avatar.state.ChatRoomDisplayState
import app.avatar.state.Live2dState
import app.avatar.state.MediaState
import model.ModelConfig
import app.ui.compose.OverlayState
import sticker.StickerSlot

/**
 * Lambda logic for chat component rendering.
 */
class Live2DStageContent(
    private val state: Live2dState,
    private val viewMode: ChatRoomDisplayState,
    private val mediaState: MediaState,
    private val modelPath: String,
    private val modelConfig: ModelConfig,
    private val ttsPlaying: () -> Boolean,
    private val onTapEvent: () -> Unit,
    private val stickersFront: StickerSlot,
    private val stickersBack: StickerSlot,
    private val motionRequest: ActionDispatcher,
    private val overlayState: OverlayState,
    private val layoutState: Modifier,
    private val flagsFront: Int,
    private val flagsBack: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The incoming changed value is not used. The change flags come from the captured flagsFront
     * and flagsBack, each passed through updateChangedFlags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // flagsFront has its lowest bit set before it goes out as changed. flagsBack goes out as
        // changed1 with no change other than updateChangedFlags.
        Live2DStage(
            state = state,
            viewMode = viewMode,
            mediaState = mediaState,
            modelPath = modelPath,
            modelConfig = modelConfig,
            ttsPlaying = ttsPlaying,
            onTapEvent = onTapEvent,
            stickersFront = stickersFront,
            stickersBack = stickersBack,
            motionRequest = motionRequest,
            overlayState = overlayState,
            layoutState = layoutState,
            composer = composer,
            changed = updateChangedFlags(flagsFront or 1),
            changed1 = updateChangedFlags(flagsBack),
        )
    }
}
