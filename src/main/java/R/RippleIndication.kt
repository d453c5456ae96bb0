/*
 * Builds ripple indication nodes with a fixed bounded flag, radius and color, and gives the
 * factory value equality over those three properties.
 */
package R

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.unit.Dp

class RippleIndication(val bounded: Boolean, val radius: Dp, val color: Color) : IndicationNodeFactory {
    override fun create(interactionSource: InteractionSource): DelegatableNode {
        // The producer always returns the constructor's color, so every node from this factory
        // draws the same color.
        val colorProducer = ColorProducer { color }
        return RippleNode(interactionSource, bounded, radius, colorProducer)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RippleIndication) return false
        if (bounded != other.bounded) return false
        if (radius != other.radius) return false
        return color == other.color
    }

    /**
     * The hash uses the same three properties as equals, so equal factories hash alike; it folds
     * them in with the 31-multiplier pattern.
     */
    override fun hashCode(): Int {
        var result = bounded.hashCode()
        result = 31 * result + radius.hashCode()
        // Slot of the absent color producer, which hashes to zero.
        result = 31 * result
        result = 31 * result + color.hashCode()
        return result
    }
}
