package t0

/** Compose's PathNode.MoveTo under its short name; n_2(x, y). */
typealias n_2 = androidx.compose.ui.graphics.vector.PathNode.MoveTo
