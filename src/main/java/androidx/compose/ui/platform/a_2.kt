package androidx.compose.ui.platform

import androidx.compose.ui.Modifier

/** Compose UI's TestTagKt under the short name that the decompiled code calls. */
object a_2 {
    /** testTag(tag). */
    @JvmStatic
    fun a(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
}
