/*
 * Captures every argument for LockedContent at construction, so the content can be drawn later by
 * calling Content from composition.
 */
package app.button

import O0.L_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.alarm.ui.LockedContent
import n0.r_2

class UnlockAction(
    private val onUnlock: () -> Unit,
    private val modifier: Modifier,
    private val onDismiss: () -> Unit,
    private val onClick: () -> Unit,
    private val label: String,
    private val width: Float,
    private val height: Float,
    private val size: Int,
    private val colors: Color,
    private val offsetX: r_2,
    private val offsetY: L_2,
) {
    /**
     * Passes the stored values positionally in constructor order, so reordering this constructor
     * or LockedContent's parameters would shift arguments of the same type, such as the three
     * callbacks or width and height, without a compile error.
     */
    @Composable
    fun Content() {
        LockedContent(
            onUnlock,
            modifier,
            onDismiss,
            onClick,
            label,
            width,
            height,
            size,
            colors,
            offsetX,
            offsetY
        )
    }
}
