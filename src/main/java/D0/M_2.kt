package D0

/** Compose's ContentScale under its short name. */
typealias M_2 = androidx.compose.ui.layout.ContentScale
