package T0

/** Compose's FontWeight under its short name; A_2(600) is FontWeight(600). */
typealias A_2 = androidx.compose.ui.text.font.FontWeight
