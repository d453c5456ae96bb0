package b1

/** Compose's Density under its short name. */
typealias b_2 = androidx.compose.ui.unit.Density
