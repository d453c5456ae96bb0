package buttons

import U.callComposable
import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A tappable text, as app.player.ComposeLambda2Tagged's restart calls it with an explicit composer. */
object ButtonsKt {

    /** [text] in a packed [color]; a tap runs [onClick]. A null [modifier] is the plain Modifier. */
    @Suppress("UNUSED_PARAMETER")
    fun ActionText(text: String, color: Long, onClick: () -> Any?, modifier: Modifier?, composer: Composer, changed: Int) =
        callComposable(composer) {
            Text(text, modifier = (modifier ?: Modifier).clickable { onClick() }, color = Color(color.toULong()))
        }
}
