package ui

/** Compose's Modifier under the name that decompiled code imports. */
typealias Modifier = androidx.compose.ui.Modifier
