package app.chat.ui

import androidx.compose.ui.graphics.GraphicsLayerScope

/** GraphicsLayerScope's clip under its JVM setter's name, as decompiled code sets it. */
fun GraphicsLayerScope.setClip(clip: Boolean) {
    this.clip = clip
}

/** GraphicsLayerScope's scaleX under its JVM setter's name. */
fun GraphicsLayerScope.setScaleX(scaleX: Float) {
    this.scaleX = scaleX
}

/** GraphicsLayerScope's scaleY under its JVM setter's name. */
fun GraphicsLayerScope.setScaleY(scaleY: Float) {
    this.scaleY = scaleY
}
