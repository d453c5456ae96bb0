package O0

/** Compose's AnnotatedString under its short name. */
typealias f_2 = androidx.compose.ui.text.AnnotatedString
