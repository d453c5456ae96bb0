package R

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material.ripple.createRippleModifierNode
import androidx.compose.material3.RippleDefaults
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.unit.Dp

/**
 * Ripple node that [RippleIndication] creates: a material ripple in the produced color with the
 * default material3 ripple alpha.
 */
fun RippleNode(
    interactionSource: InteractionSource,
    bounded: Boolean,
    radius: Dp,
    color: ColorProducer
): DelegatableNode = createRippleModifierNode(interactionSource, bounded, radius, color) {
    RippleDefaults.RippleAlpha
}
