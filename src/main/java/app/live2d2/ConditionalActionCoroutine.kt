package app.live2d2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.common.StateUpdater

/**
 * Pointer input handler that detects taps only when [hasAction] is set.
 */
class ConditionalActionCoroutine(
    private val hasAction: Boolean,
    private val applyResult: MutableState<Boolean>
) {
    /**
     * If [hasAction], detects taps on [scope] and handles them through
     * a [StateUpdater] bound to [applyResult]; otherwise does nothing.
     */
    suspend fun invoke(scope: PointerInputScope) {
        // When hasAction is false this returns at once, and this handler consumes no taps.
        if (hasAction) {
            scope.detectTapGestures(onTap = StateUpdater(applyResult, 16))
        }
    }
}
