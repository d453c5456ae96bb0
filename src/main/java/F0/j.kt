/*
 * Holds the node factories and setters as static fields so Java callers can read them without
 * going through the companion.
 */
package F0

import androidx.compose.ui.node.ComposeUiNode

/** ComposeUiNode.Companion's node factory and setters under their short names, in the library's order of declaration. */
object j {
    /**
     * b and c build nodes; the setters after them are typed Function2<*, *, Unit>, so a caller
     * must cast one before invoking it with a node and a value.
     */
    @JvmField val b: Function0<Any> = ComposeUiNode.Constructor
    @JvmField val c: Function0<Any> = ComposeUiNode.VirtualConstructor
    @JvmField val d: Function2<*, *, Unit> = ComposeUiNode.SetModifier
    @JvmField val e: Function2<*, *, Unit> = ComposeUiNode.SetDensity
    @JvmField val f: Function2<*, *, Unit> = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val g: Function2<*, *, Unit> = ComposeUiNode.SetMeasurePolicy
    @JvmField val h: Function2<*, *, Unit> = ComposeUiNode.SetLayoutDirection
    @JvmField val i: Function2<*, *, Unit> = ComposeUiNode.SetViewConfiguration
    @JvmField val j: Function2<*, *, Unit> = ComposeUiNode.SetCompositeKeyHash
}
