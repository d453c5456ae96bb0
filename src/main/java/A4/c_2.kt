package A4

import androidx.compose.ui.graphics.vector.PathNode

/**
 * Compose's PathBuilder as the decompiled code uses it: a is the list of its nodes, b(x, y) adds a
 * line to (x, y).
 */
class c_2 {
    @JvmField
    val a: ArrayList<PathNode> = ArrayList()

    /** lineTo(x, y). */
    fun b(x: Float, y: Float) {
        a.add(PathNode.LineTo(x, y))
    }
}
