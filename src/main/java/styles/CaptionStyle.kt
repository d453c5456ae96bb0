package styles

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** The text styles of caption buttons. */
object CaptionStyle {
    /** White words on the pink button. */
    val primary = TextStyle(color = Color.White)
}
