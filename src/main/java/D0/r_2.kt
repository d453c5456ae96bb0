package D0

/** Compose's LayoutCoordinates under its short name. */
typealias r_2 = androidx.compose.ui.layout.LayoutCoordinates
