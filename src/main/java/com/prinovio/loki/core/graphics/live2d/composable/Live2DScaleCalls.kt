package com.prinovio.loki.core.graphics.live2d.composable

/** [Float.mapToLive2DBackgroundScale] as compiled code calls it: with the pinch zoom as its argument. */
fun mapToLive2DBackgroundScale(pinchZoom: Float): Float = pinchZoom.mapToLive2DBackgroundScale()
