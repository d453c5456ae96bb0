package O0

/** Compose's AnnotatedString.Range under its short name; d_2(item, start, end). */
typealias d_2 = androidx.compose.ui.text.AnnotatedString.Range<Any?>
