package t0

import androidx.compose.ui.graphics.vector.PathNode

/** Compose's PathNode.Close under its short name: c is the node. */
object j {
    @JvmField
    val c: PathNode = PathNode.Close
}
