/*
 * Graphics-layer block that sets alpha from a Float state, and for nonzero kinds also sets scale.
 */
package app.ui.compose2

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

internal class GraphicsLayerAlpha(private val content: State<Float>, private val kind: Int) : Function1<GraphicsLayerScope, Unit> {

    override fun invoke(scope: GraphicsLayerScope) {
        when (kind) {
    0 -> scope.alpha = content.value
    else -> {
            // At a value of 0.4 this gives alpha 0.6 and scale 0.6, and at 1 the layer is fully
            // transparent at scale 1.5.
            scope.alpha = 1f - content.value
            scope.scaleX = content.value * 1.5f
            scope.scaleY = content.value * 1.5f
        }
}
    }
}
