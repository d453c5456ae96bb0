/*
 * Sets a Live2D model's lip sync time through the native bridge, keyed by model path, while speech
 * plays.
 */
package app.chat.ui

import kotlin.random.Random
import com.prinovio.loki.core.graphics.live2d.JniBridgeJava
import kotlinx.coroutines.delay

/**
 * Drives the lip sync of a Live2D model while speech is playing.
 */
class LipSyncUpdater(
    private val isSpeaking: () -> Boolean,
    private val modelPath: String,
) {

    suspend fun run() {
        // Speaking is checked only once; when it is silent, the lip sync time is reset to 0.
        if (!isSpeaking()) {
            JniBridgeJava.nativeSetLipSyncTimeSeconds(modelPath, 0f)
            return
        }
        // Runs until the coroutine is cancelled, setting a random time in [0, 1) every 3 seconds.
        while (true) {
            JniBridgeJava.nativeSetLipSyncTimeSeconds(
                modelPath,
                Random(System.currentTimeMillis()).nextFloat(),
            )
            delay(3000L)
        }
    }
}
