/*
 * A graphics-layer block that takes the alpha from one state and an equal X and Y scale from
 * another. The index is stored but never read.
 */
package app.ui.home

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

// Every [index] applies the same alpha and uniform scale.
class GraphicsScaleLambda(private val transitionState: State<Float>, private  val scaleFactor: State<Float>, private val index : Int) : Function1<androidx.compose.ui.graphics.GraphicsLayerScope, Unit> {
    /**
     * Each call reads both states again. For example, a transition value of 0.5 with a scale of
     * 1.2 draws at half opacity and 20% larger.
     */
    override fun invoke(scope: GraphicsLayerScope) = Unit.also {
            val p: Float = transitionState.value
            scope.alpha = p
            scope.scaleX = scaleFactor.value
            scope.scaleY = scaleFactor.value
    }
}
