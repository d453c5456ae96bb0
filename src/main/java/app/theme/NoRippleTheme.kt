/*
 * Supplies an indication whose node only draws the element's content, so pressing, hovering or
 * focusing an element adds nothing on top of it.
 */
package app.theme

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DrawModifierNode

/**
 * Indication that shows no press feedback: a pressed element draws just its content.
 */
object NoRippleTheme : IndicationNodeFactory {

    /**
     * The interaction source is never read, so each node it makes stays the same whatever the user
     * does.
     */
    override fun create(interactionSource: InteractionSource): DelegatableNode = ContentOnlyNode()

    /**
     * Identity equality and the matching hash let Compose see every use of this object as one
     * unchanged indication.
     */
    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = System.identityHashCode(this)

    private class ContentOnlyNode : Modifier.Node(), DrawModifierNode {
        override fun ContentDrawScope.draw() {
            drawContent()
        }
    }
}
