package app.ui.anim

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.IntOffset

/**
 * The sign-up's animation pieces, [kind] selecting which: kind 10 is a panel's slide (the spring
 * that slides take by default); as a graphics layer (kind 28) it leaves the layer as it is.
 */
class AnimLambda(private val kind: Int) :
    FiniteAnimationSpec<IntOffset> by spring(visibilityThreshold = IntOffset.VisibilityThreshold),
    (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {}
}
