/*
 * Builds the pointer-input handler for a draggable button: drag start runs a MultiLambda made from
 * onUnlock and expanded, drag end runs ButtonClickHandler behaviour 0, and every drag movement
 * goes to a ButtonColorsAnimation built from colors and percentValue.
 */
package app.button

import U.W_2
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.ui.compose.MultiLambda

class ButtonAnimationLambda(
    private val onUnlock: () -> Unit,
    private val expanded: MutableState<Boolean>,
    private val onClick: () -> Unit,
    private val percentValue: Float,
    private val colors: W_2
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectDragGestures(
            onDragStart = MultiLambda(13, onUnlock, expanded),
            onDragEnd = ButtonClickHandler(
                n = 0,
                onClick = onClick,
                expanded = expanded
            )::invoke,
            onDrag = ButtonColorsAnimation(colors, percentValue)
        )
    }
}
