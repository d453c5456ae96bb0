/*
 * Answers native Live2D callbacks: when a model finishes loading, it starts the stored emotion's
 * motion on that path and sets the shared loaded flag. Finished motions are ignored.
 */
package app.live2d2

import androidx.compose.runtime.MutableState
import com.prinovio.loki.core.graphics.live2d.JniBridgeJava
import com.prinovio.loki.core.graphics.live2d.NativeCallback

/**
 * Callback for Live2D motion events.
 */
class MotionCallback(
    private val emotion: String,
    private val isModelLoaded: MutableState<Boolean>
) : NativeCallback {

    override fun onFinishedMotion(path: String, emotion: String) {
        // no-op
    }

    override fun onModelLoaded(path: String) {
        JniBridgeJava.nativeStartActionMotion(path, emotion)
        isModelLoaded.value = true
    }
}
