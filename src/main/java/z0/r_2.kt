package z0

/** Compose's PointerInputScope under its short name. */
typealias r_2 = androidx.compose.ui.input.pointer.PointerInputScope
