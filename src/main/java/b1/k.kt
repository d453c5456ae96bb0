package b1

/** Compose's LayoutDirection under its short name. */
typealias k = androidx.compose.ui.unit.LayoutDirection
