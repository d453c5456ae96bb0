/*
 * Turns native Live2D events into Compose state and optional callbacks. A model load sets
 * isModelLoaded and passes the path on, and a finished motion runs the finish callback.
 */
package app.ui.home

import androidx.compose.runtime.MutableState
import com.prinovio.loki.core.graphics.live2d.NativeCallback

class NativeMotionCallback(

    private val frameReadyCallback: ((String) -> Unit)?,
    private val isModelLoaded: MutableState<Boolean>,
    private val motionFinishedCallback: (() -> Unit)?
) : NativeCallback {
    /**
     * The path and emotion are ignored, and nothing happens if the callback is null.
     */
    override fun onFinishedMotion(path: String,  emotion: String): Unit = run {
        motionFinishedCallback?.invoke()
    }

    override fun onModelLoaded(path: String ): Unit = run {
            // The flag is set before the frame callback runs, so that callback already sees the
            // model as loaded.
            isModelLoaded.value = true
            frameReadyCallback?.invoke(path)
    }
}
