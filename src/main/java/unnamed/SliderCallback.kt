/*
 * Writes values arriving from callbacks into one MutableFloatState, with case deciding how the
 * incoming value is converted, or for the last case reads the state into a GraphicsLayerScope
 * instead.
 */
package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.graphics.GraphicsLayerScope
import com.prinovio.loki.core.graphics.live2d.composable.Live2DTransformation
import com.prinovio.loki.core.graphics.live2d.composable.mapToLive2DBackgroundScale
import n0.b
import u.d

// Float state updates (and one graphics layer alpha), chosen by case
class SliderCallback(val delegate: MutableFloatState, private val case: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (case) {
            0 -> {
                val v = p1 as Float
                delegate.floatValue = v
            }
            1 -> {
                val v = p1 as Float
                // Selecting the current score again clears it
                delegate.floatValue = if (v == delegate.floatValue) 0f else v
            }
            2 -> {
                val transformation = p1 as Live2DTransformation
                delegate.floatValue = mapToLive2DBackgroundScale(transformation.pinchZoom)
            }
            3 -> {
                // Cases 3, 4 and 5 act the same: the result of d() on the u.d_2 must be a Number
                // and is converted with toFloat.
                val v = ((p1 as u.d_2).d() as Number).toFloat()
                delegate.floatValue = v
            }
            4 -> {
                val v = ((p1 as u.d_2).d() as Number).toFloat()
                delegate.floatValue = v
            }
            5 -> {
                val v = ((p1 as u.d_2).d() as Number).toFloat()
                delegate.floatValue = v
            }
            else -> {
                val receiver = p1 as GraphicsLayerScope
                // Reads the state at invoke time, so the layer gets whatever value was last
                // stored.
                receiver.b(delegate.floatValue)
            }
        }
    }
}
