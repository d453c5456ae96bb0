package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

/** Compose UI's OnGloballyPositionedModifierKt under the short name that the decompiled code calls. */
@Suppress("UNCHECKED_CAST")
object a_2 {
    /** onGloballyPositioned(onGloballyPositioned): the callback gets the layout's coordinates. */
    @JvmStatic
    fun d(modifier: Modifier, onGloballyPositioned: Function1<*, *>): Modifier =
        modifier.onGloballyPositioned(onGloballyPositioned as (LayoutCoordinates) -> Unit)
}
