package n0

/** Compose's SolidColor (a brush of one color) under its short name. */
typealias Z_2 = androidx.compose.ui.graphics.SolidColor
