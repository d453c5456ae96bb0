package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

/** Compose UI's FocusRequesterModifierKt under the short name that the decompiled code calls. */
object a_2 {
    /** focusRequester(focusRequester). */
    @JvmStatic
    fun a(modifier: Modifier, focusRequester: FocusRequester): Modifier = modifier.focusRequester(focusRequester)
}
