package n0

/** Compose's Shape (graphics) under its short name. */
typealias X_2 = androidx.compose.ui.graphics.Shape
