/*
 * Applies a graphics-layer transform only when the view mode reports expanded. In that case it
 * turns clipping off and gives both axes the same scale, computed by UiHelpers.limit from alpha
 * and 1.0f.
 */
package app.chat.ui

import app.avatar.state.ViewMode
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.ui3.UiHelpers

class AlphaLayerBlock(
    val viewMode: ViewMode,
    val alpha: Float,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        val viewMode1: ViewMode = viewMode
        if (viewMode1.isExpanded()) {
            graphicsLayer.setClip(false)
            val alpha1: Float = alpha
            graphicsLayer.setScaleX(UiHelpers.limit(alpha1, 1.0f))
            graphicsLayer.setScaleY(UiHelpers.limit(alpha1, 1.0f))
        }
    }
}
