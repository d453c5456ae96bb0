/*
 * Serves two uses, chosen by kind. Kind 0 is a tap handler that calls target with brush as a
 * ChatItem when flag is set. Any other kind fills the draw area with a brush chosen by flag.
 */
package app.chat.ui

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.chat.ChatItem

class ConditionalCallback(
    private val flag: Boolean,
    private val target: Any,
    private val brush: Any,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p: Any?) {
        @Suppress("UNCHECKED_CAST")
        if (kind != 0) {
            val drawScope = p as DrawScope
            if (flag) drawScope.drawRect(target as Brush) else drawScope.drawRect(brush as SolidColor)
            return
        }
        if (flag) (target as (ChatItem) -> Unit).invoke(brush as ChatItem)
    }
}
