package unnamed

import androidx.compose.runtime.MutableFloatState
import com.prinovio.loki.core.graphics.live2d.composable.Live2DTransformation

/** Keeps the zoom that the Live2D view applied (a transformation's pinch zoom, or a bare float) in [state]. */
class FloatStateUpdater(private val state: MutableFloatState, @Suppress("UNUSED_PARAMETER") kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        state.floatValue = (value as? Live2DTransformation)?.pinchZoom ?: (value as Float)
        return Unit
    }
}
