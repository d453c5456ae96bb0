package T0

/** Compose's FontStyle under its short name. */
typealias w_2 = androidx.compose.ui.text.font.FontStyle
