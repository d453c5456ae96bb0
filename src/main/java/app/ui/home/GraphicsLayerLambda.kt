package app.ui.home

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

// Several graphics-layer and offset lambdas in one class; [index] selects which one runs.
class GraphicsLayerLambda(
    private  val  transitionState: State<*>,
    private val index: Int
) : (Any?) -> Any {
    /**
     * Each branch casts receiver and state to the type its index expects; a mismatch throws
     * ClassCastException.
     */
    override fun invoke(receiver: Any?): Any = when (index) {
        // layer alpha follows the state
        0, 1, 2, 3, 4, 6, 7, 10 -> {
            (receiver as GraphicsLayerScope).alpha = (transitionState.value as Number).toFloat()
            Unit
        }
        // moves the layer down by the top padding held in the state
        5 -> {
            val scope = receiver as GraphicsLayerScope
            val padding = (transitionState.value as Dp).value
            // Dp times density gives pixels, e.g. 24dp at density 2.5 moves the layer down 60px.
            scope.translationY = scope.density * padding
            Unit
        }
        8 -> with(receiver as Density) {
            // Negative y lifts the content by the state's Dp, truncated to whole pixels.
            IntOffset(0, -(transitionState.value as Dp).toPx().toInt())
        }
        9 -> with(receiver as Density) {
            // State 0 gives y = -50dp, state 1 gives -80dp.
            IntOffset(
                0.dp.toPx().toInt(),
                (-(transitionState.value as Number).toFloat() * 30f - 50f).dp.toPx().toInt()
            )
        }
        else -> with(receiver as Density) {
            // State 0 gives (-60dp, -30dp), state 1 gives (5dp, -85dp).
            IntOffset(
                ((transitionState.value as Number).toFloat() * 65f + -60).dp.toPx().toInt(),
                (-(transitionState.value as Number).toFloat() * 55f - 30f).dp.toPx().toInt()
            )
        }
    }
}
