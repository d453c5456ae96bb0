/*
 * Returns a graphics layer block that scales a dot near a window edge to 0.6, while the current
 * and inner dots keep scale 1.
 */
package app.ui.pager

import androidx.compose.ui.graphics.GraphicsLayerScope

internal fun PageGraphicsLayer(
    isCurrentPage: Boolean,
    isNearStart: Boolean,
    isNearEnd: Boolean
): GraphicsLayerScope.() -> Unit = {
        val scale = if (isCurrentPage || (!isNearStart && !isNearEnd)) {
            1.0f
        } else {
            0.6f
        }
        scaleX = scale
        scaleY = scale
    }
