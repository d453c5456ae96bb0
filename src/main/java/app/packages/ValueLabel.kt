package app.packages

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** [text] in [textColor] on a rounded label of [color] (both packed Colors); a tap calls [onClick]. */
@Composable
fun ValueLabelContent(text: String, color: Long, textColor: Long, onClick: () -> Unit, modifier: Modifier) {
    Text(
        text = text,
        modifier = modifier
            .background(Color(color.toULong()), RoundedCornerShape(4.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        color = Color(textColor.toULong()),
    )
}

/** [ValueLabelContent] as its restart lambda (app.chat.ui.TextButtonContent) calls it, with an explicit composer. */
fun ValueLabel(text: String, color: Long, textColor: Long, onClick: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) =
    U.callComposable(composer) { ValueLabelContent(text, color, textColor, onClick, modifier) }
