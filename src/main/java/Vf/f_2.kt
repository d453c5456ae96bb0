package Vf

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope

/** A content draw of [kind] 2: the content, then [onDraw] over it. */
class f_2(@Suppress("unused") private val kind: Int, private val onDraw: (DrawScope) -> Unit) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        onDraw(scope)
    }
}
