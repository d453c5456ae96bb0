package n0

/** Compose's GraphicsLayerScope under its short name. */
typealias U_2 = androidx.compose.ui.graphics.GraphicsLayerScope
