package app.ui.icons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import U.callComposable
import U.colorOf

/** Buttons that compiled lambdas (app.gacha.ui4.IconButtonContent) call with an explicit composer. */
object IconResources {
    /**
     * A button on [brush] over [containerColor] (packed Colors), [content] (its icon) before
     * [text] in [textColor] at [size] sp in [fontFamily] and [fontWeight]; a tap runs [onClick]
     * while [enabled]. [color] is not a Color the button reads.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun IconButton(
        modifier: Modifier, text: String, brush: Brush, color: Any?, size: Float, textColor: Long,
        fontFamily: FontFamily?, fontWeight: FontWeight?, containerColor: Long, enabled: Boolean,
        onClick: () -> Unit, content: Function2<Composer, Int, Any?>, composer: Composer,
        changed: Int, changed1: Int, defaults: Int,
    ) = callComposable(composer) {
        val shape = RoundedCornerShape(50)
        Button(
            onClick = onClick,
            enabled = enabled,
            shape = shape,
            colors = ButtonDefaults.buttonColors(containerColor = colorOf(containerColor)),
            modifier = modifier.background(brush, shape),
        ) {
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
                content(currentComposer, 0)
                Text(text, color = colorOf(textColor), fontSize = size.sp, fontFamily = fontFamily, fontWeight = fontWeight, modifier = Modifier.padding(horizontal = 4.dp))
            }
        }
    }
}
