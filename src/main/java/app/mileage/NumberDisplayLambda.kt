/*
 * Replays one a_2.u call with every captured value, matching the call that MileageDisplay makes,
 * so the number display can be recomposed on its own using the arguments it last received.
 */
package app.mileage

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.Modifier
import com.google.android.material.sidesheet.a_2
import app.animation.m_2

// Restarts the number display with the captured arguments when its scope recomposes.
internal class NumberDisplayLambda(val number: () -> Unit?, val modifier: Modifier?, val fontSize: Int, val unit: String?, val valueColor: Long, val unitColor: Long, val fontFamily: FontFamily?, val fontWeight: FontWeight?, val fontStyle: FontStyle?, val letterSpacing: Long, val textAlign: TextAlign?, val textDirection: TextDirection?, val lineHeight: Long, val maxLines: Int, val softWrap: Boolean, val overflow: Boolean, val style: TextStyle?, val content: (Int) -> m_2, val changed: Int, val changed1: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The two changed words travel separately: only changed gets its lowest bit set before
        // updateChangedFlags, while changed1 is passed without that bit, and the composer's own
        // flags are not used. Argument order must match a_2.u exactly, because the colours, letter
        // spacing and line height are bare Long values that a swap would not catch.
        a_2.u(number, modifier, fontSize, unit, valueColor, unitColor, fontFamily, fontWeight, fontStyle, letterSpacing, textAlign, textDirection, lineHeight, maxLines, softWrap, overflow, style, content, composer, updateChangedFlags(changed or 1), updateChangedFlags(changed1))
    }
}
