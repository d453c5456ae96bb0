package n0

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

/**
 * Compose's GraphicsLayerScope under its short name, and the setters that the decompiled code calls
 * on it under their short names.
 */
typealias U_2 = GraphicsLayerScope

/** alpha = value. */
fun GraphicsLayerScope.b(value: Float) {
    alpha = value
}

/** scaleX = value. */
fun GraphicsLayerScope.i(value: Float) {
    scaleX = value
}

/** scaleY = value. */
fun GraphicsLayerScope.k(value: Float) {
    scaleY = value
}

/** transformOrigin = value. */
fun GraphicsLayerScope.t(value: TransformOrigin) {
    transformOrigin = value
}

/** translationX = value. */
fun GraphicsLayerScope.v(value: Float) {
    translationX = value
}

/** translationY = value. */
fun GraphicsLayerScope.w(value: Float) {
    translationY = value
}
