package lambdas

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas

/** Draws the captured drawable over the whole draw area (the overlay of app.player.DrawCacheLambda, [kind] 12); none draws nothing. */
class SingleCaptureLambda(private val drawable: Drawable?, @Suppress("unused") private val kind: Int) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val drawable = drawable ?: return
        drawable.setBounds(0, 0, scope.size.width.toInt(), scope.size.height.toInt())
        drawable.draw(scope.drawContext.canvas.nativeCanvas)
    }
}
