package app.chat.ui

import com.prinovio.loki.core.graphics.live2d.JniBridgeJava
import com.prinovio.loki.core.graphics.live2d.NativeCallback
import app.ui.compose.OverlayState
import androidx.compose.runtime.MutableState

/**
 * Marks the model ready and starts its "Calm" motion once it has loaded.
 */
class Live2DModelCallback(
    private val readyState: MutableState<Boolean>,
    overlayState: OverlayState,
) : NativeCallback {

    override fun onFinishedMotion(path: String, emotion: String) {
        // No-op
    }

    override fun onModelLoaded(path: String) {
        // The ready flag is set before the "Calm" motion starts. The native call addresses the
        // model by its path.
        readyState.value = true
        JniBridgeJava.nativeStartActionMotion(path, "Calm")
    }
}
