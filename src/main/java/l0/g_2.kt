package l0

/** Compose's FocusManager under its short name. */
typealias g_2 = androidx.compose.ui.focus.FocusManager
