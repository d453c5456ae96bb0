package effects

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** A dialog's background ([kind] names which dialog): its area filled dark. */
class DrawEffect(val kind: Int) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = scope.drawRect(Color(0xFF1E1E1E))
}
