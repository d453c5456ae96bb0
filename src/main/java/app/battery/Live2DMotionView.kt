package app.battery

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.prinovio.loki.core.graphics.live2d.NativeCallback
import com.prinovio.loki.core.graphics.live2d.composable.Live2D
import java.io.File

/**
 * A draw phase's Live2D animation, as the draw screen's compiled phases call it (with an explicit
 * composer): the model at [path]; [onModelLoaded] gets the model's name once it is loaded (to start
 * its motion), and [onMotionFinished] runs when a motion of it ends.
 */
@Suppress("UNUSED_PARAMETER")
fun batteryProgress(
    path: String,
    modifier: Modifier,
    onModelLoaded: (String) -> Any?,
    onMotionFinished: (() -> Unit)?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val content: @Composable () -> Unit = {
        val callback = remember(onModelLoaded, onMotionFinished) {
            object : NativeCallback {
                override fun onModelLoaded(uniqueId: String) {
                    onModelLoaded(uniqueId)
                }

                override fun onFinishedMotion(uniqueId: String, motionId: String) {
                    onMotionFinished?.invoke()
                }
            }
        }
        Live2D(File(path), modifier, enableGestures = false, nativeCallback = callback)
    }
    @Suppress("UNCHECKED_CAST")
    (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
}
