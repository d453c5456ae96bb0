package Z0

/** Compose's TextAlign under its short name; Z0.i_2(3) is TextAlign.Center. */
typealias i_2 = androidx.compose.ui.text.style.TextAlign
