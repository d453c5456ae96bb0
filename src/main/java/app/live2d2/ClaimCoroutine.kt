package app.live2d2

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Pointer input handler that detects transform gestures and reports them
 * to a [TransformGestureCallback] bound to [claimState].
 *
 * @param claimState the mutable state handed to the gesture callback
 */
class ClaimCoroutine(
    private val claimState: MutableState<Boolean>
) {
    /**
     * Detects transform gestures on [scope].
     */
    suspend fun invoke(scope: PointerInputScope) {
        // This keeps waiting for gestures until the pointer-input scope is cancelled, so invoke
        // does not return while the scope is active.
        scope.detectTransformGestures(onGesture = TransformGestureCallback(claimState))
    }
}
