package g0

/** Compose's Modifier under its short name. */
typealias r_2 = androidx.compose.ui.Modifier
