package Z0

/** Compose's TextDecoration under its short name; j.c is TextDecoration.Underline. */
typealias j = androidx.compose.ui.text.style.TextDecoration

/** TextDecoration.Underline (Companion's fields in the library's order: b None, c Underline, d LineThrough). */
val androidx.compose.ui.text.style.TextDecoration.Companion.c: androidx.compose.ui.text.style.TextDecoration
    get() = androidx.compose.ui.text.style.TextDecoration.Underline
