package O0

/** Compose's PlatformTextStyle under its short name. */
typealias x_2 = androidx.compose.ui.text.PlatformTextStyle
