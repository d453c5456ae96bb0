package app.chat.graphics

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

/** Draws a layer at the alpha that [alphaState] holds (the model's fade-in). */
class LayerAlphaBlock(private val alphaState: State<Float>, @Suppress("UNUSED_PARAMETER") kind: Int) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.alpha = alphaState.value
    }
}
