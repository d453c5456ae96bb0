package n0

/** Compose's Brush under its short name. */
typealias r_2 = androidx.compose.ui.graphics.Brush
