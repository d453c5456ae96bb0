package effects

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** A dialog's background ([kind] names which dialog): its area filled dark; kind 18, the level-up dialog's button, pink. */
class DrawEffect(val kind: Int) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = scope.drawRect(if (kind == 18) Color(0xFFFF007A) else Color(0xFF1E1E1E))
}
