package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope

/** R8's name of Compose's DrawModifierKt (the draw modifiers). */
object a_2 {
    /** drawBehind: [onDraw] draws behind the content. */
    @JvmStatic
    fun a(modifier: Modifier, onDraw: (DrawScope) -> Unit): Modifier = modifier.drawBehind(onDraw)
}
