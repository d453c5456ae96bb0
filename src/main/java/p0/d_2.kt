package p0

/** Compose's DrawScope under its short name. */
typealias d_2 = androidx.compose.ui.graphics.drawscope.DrawScope
