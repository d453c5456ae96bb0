/*
 * Applies the current Live2D transformation when the model is shown, then marks the stage ready
 * after a short wait.
 */
package app.chat.ui

import com.prinovio.loki.core.graphics.live2d.composable.Live2DTransformation
import app.avatar.state.ChatRoomDisplayState
import app.ui2.ActionDispatcher
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Applies the current model transformation and then marks the stage ready.
 */
class ModelTransformSync(
    private val viewMode: ChatRoomDisplayState,
    private val motionAsset: ActionDispatcher,
    private val transformState: MutableState<Live2DTransformation>,
    private val readyState: MutableState<Boolean>,
) {

    suspend fun run() {
        if (viewMode.isLive2dVisible()) {
            motionAsset(transformState.value)
        }
        // This wait runs whether or not the model is visible. If the coroutine is cancelled during
        // the 400 ms wait, readyState stays unchanged.
        delay(400L)
        readyState.value = true
    }
}
