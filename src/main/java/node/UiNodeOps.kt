package node

import androidx.compose.ui.node.ComposeUiNode

/** ComposeUiNode's factory and property setters, as emitted layout code names them. */
internal object UiNodeOps {
    @JvmField val factory: () -> ComposeUiNode = ComposeUiNode.Constructor
    @JvmField val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
    @JvmField val setLocals = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
    @JvmField val setModifier = ComposeUiNode.SetModifier
}
