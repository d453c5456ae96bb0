package t0

import androidx.compose.ui.graphics.PathFillType

/** Compose's PathFillType.Companion under its short name: a is NonZero (the first in the library's order). */
object G_2 {
    val a: PathFillType get() = PathFillType.NonZero
}
