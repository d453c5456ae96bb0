package O0

/** Compose's TextStyle under its short name. */
typealias L_2 = androidx.compose.ui.text.TextStyle
