package t0

/** Compose's ImageVector under its short name. */
typealias f_2 = androidx.compose.ui.graphics.vector.ImageVector
