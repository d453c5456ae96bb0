package R

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import U.callComposable
import U.colorOf
import U.textAlignOf
import U.textUnitOf

/** material3's TextKt under the short name that the decompiled code calls. */
@Suppress("UNCHECKED_CAST")
object o2_2 {
    /**
     * Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
     * textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout,
     * style), run with the given composer. Each set bit of mask leaves that argument (counted from
     * text as bit 0) at material3's default; colors and text units come as values or packed longs.
     */
    @JvmStatic
    @JvmName("b")
    fun b(
        text: String,
        modifier: Modifier?,
        color: Any?,
        fontSize: Any?,
        fontStyle: FontStyle?,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: Any?,
        textDecoration: TextDecoration?,
        textAlign: Any?,
        lineHeight: Any?,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        onTextLayout: Function1<*, *>?,
        style: TextStyle?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        mask: Int
    ) {
        fun d(bit: Int) = mask and (1 shl bit) != 0
        callComposable(composer) {
            Text(
                text,
                if (d(1) || modifier == null) Modifier else modifier,
                if (d(2)) androidx.compose.ui.graphics.Color.Unspecified else colorOf(color),
                if (d(3)) TextUnit.Unspecified else textUnitOf(fontSize),
                if (d(4)) null else fontStyle,
                if (d(5)) null else fontWeight,
                if (d(6)) null else fontFamily,
                if (d(7)) TextUnit.Unspecified else textUnitOf(letterSpacing),
                if (d(8)) null else textDecoration,
                if (d(9)) null else textAlignOf(textAlign),
                if (d(10)) TextUnit.Unspecified else textUnitOf(lineHeight),
                if (d(11)) TextOverflow.Clip else TextOverflow(overflow),
                d(12) || softWrap,
                if (d(13)) Int.MAX_VALUE else maxLines,
                if (d(14)) 1 else minLines,
                if (d(15)) null else onTextLayout as ((TextLayoutResult) -> Unit)?,
                if (d(16) || style == null) LocalTextStyle.current else style
            )
        }
    }
}
