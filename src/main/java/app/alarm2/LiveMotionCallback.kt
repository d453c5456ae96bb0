/*
 * When the native side reports a loaded model, starts its "Calm" action motion; finished-motion
 * reports are ignored.
 */
package app.alarm2

import com.prinovio.loki.core.graphics.live2d.JniBridgeJava
import com.prinovio.loki.core.graphics.live2d.NativeCallback

class LiveMotionCallback : NativeCallback {
    override fun onModelLoaded(path: String) {
        JniBridgeJava.nativeStartActionMotion(path, "Calm")
    }

    override fun onFinishedMotion(path: String, emotion: String) {
    }
}
