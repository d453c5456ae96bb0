/*
 * Bridges calls that pass every Text parameter positionally, with a composer and change masks,
 * onto Material3's Text. Each loose value is normalised before the call: a null modifier becomes
 * the empty modifier and a null style the default style. U's helpers decode colour, units and
 * alignment.
 */
package material

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow

/**
 * Material3's Text as emitted code calls it, with an explicit composer: colours and text units come
 * packed in longs (0 for unspecified), a maxLines of 0 means no limit and a minLines of 0 one line.
 */
object TextComposables {
    /**
     * JvmStatic puts this on the class itself, so Java callers reach it as a static method.
     */
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Any?, fontSize: Any?, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Any?, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Any?,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = U.callComposable(composer) {
        // softWrap is true when passed true or when bit 12 of defaults is set; defaults 0x1000
        // with softWrap false still wraps. maxLines of -3 becomes Int.MAX_VALUE, minLines of -1
        // becomes 1, and overflow 0 becomes Clip.
        Text(
            text = text,
            modifier = modifier ?: Modifier,
            color = U.colorOf(color),
            fontSize = U.textUnitOf(fontSize),
            fontStyle = fontStyle,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            letterSpacing = U.textUnitOf(letterSpacing),
            textDecoration = textDecoration,
            textAlign = U.textAlignOf(textAlign),
            lineHeight = U.textUnitOf(lineHeight),
            overflow = if (overflow == 0) TextOverflow.Clip else TextOverflow(overflow),
            softWrap = softWrap || defaults and (1 shl 12) != 0,
            maxLines = if (maxLines <= 0) Int.MAX_VALUE else maxLines,
            minLines = if (minLines <= 0) 1 else minLines,
            onTextLayout = onTextLayout,
            style = style ?: TextStyle.Default,
        )
    }
}
