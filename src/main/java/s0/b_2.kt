package s0

/** Compose's Painter under its short name. */
typealias b_2 = androidx.compose.ui.graphics.painter.Painter
