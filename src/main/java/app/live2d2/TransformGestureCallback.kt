package app.live2d2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

/**
 * Transform gesture listener: a pan, zoom or rotation of the view claims it, which sets
 * [claimState].
 */
class TransformGestureCallback(
    private val claimState: MutableState<Boolean>
) : (Offset, Offset, Float, Float) -> Unit {

    override fun invoke(centroid: Offset, pan: Offset, zoom: Float, rotation: Float) {
        if (pan != Offset.Zero || zoom != 1f || rotation != 0f) {
            claimState.value = true
        }
    }
}
