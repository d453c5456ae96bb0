package l0

/** Compose's Shape, under the obfuscated name that the nickname field's decoration names it by. */
typealias g_2 = androidx.compose.ui.graphics.Shape
