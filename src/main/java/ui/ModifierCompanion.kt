package ui

import androidx.compose.ui.Modifier

/** Modifier's companion (the empty modifier) under the name that decompiled code reads. */
object ModifierCompanion {
    @JvmField
    val INSTANCE: Modifier = Modifier
}
