package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

/** Compose UI's GraphicsLayerModifierKt under the short name that the decompiled code calls. */
@Suppress("UNCHECKED_CAST")
object a_2 {
    /** graphicsLayer { } with a block on the layer's scope. */
    @JvmStatic
    fun a(modifier: Modifier, block: Function1<*, *>): Modifier = modifier.graphicsLayer(block as GraphicsLayerScope.() -> Unit)
}
