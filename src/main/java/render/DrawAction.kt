/*
 * Drawing callback chosen by kind: kind 0 does nothing, and any other kind draws a transparent
 * rectangle over the full scope. NoOpAction and DrawBackground are shared instances.
 */
package render

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class DrawAction(val kind: Int) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        when (kind) {
            0 -> {}
            else -> scope.drawRect(Color.Transparent)
        }
    }

    companion object {
        val NoOpAction = DrawAction(kind = 0)
        val DrawBackground = DrawAction(kind = 1)
    }
}
