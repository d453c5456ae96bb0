package com.prinovio.loki.core.graphics.live2d.composable

/**
 * How a Live2D model is framed: its zoom, the zoom centre and the pan, all as the native renderer
 * takes them.
 */
data class Live2DTransformation(
    val pinchZoom: Float = 1f,
    val centerX: Float = 0f,
    val centerY: Float = 0f,
    val panTranslationX: Float = 0f,
    val panTranslationY: Float = 0f,
) {
    companion object {
        /** No zoom and no pan. */
        val default = Live2DTransformation()
    }
}
