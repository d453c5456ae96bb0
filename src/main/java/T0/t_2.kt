package T0

/** Compose's FontFamily under its short name. */
typealias t_2 = androidx.compose.ui.text.font.FontFamily
