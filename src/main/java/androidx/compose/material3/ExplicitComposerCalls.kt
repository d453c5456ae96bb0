package androidx.compose.material3

import R.k0_2
import R.o2_2
import U.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/*
 * material3's Text and Snackbar as decompiled composable lambdas call them from plain code, with
 * the composer and changed flags as their last arguments (app/ui2/SlotContent).
 */

/** Text(text, modifier, color, style), run with [composer]. */
@Suppress("UNUSED_PARAMETER")
fun Text(
    text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, style: TextStyle? = null,
    composer: Composer, changed: Int,
) = callComposable(composer) { Text(text, modifier, color = color, style = style ?: LocalTextStyle.current) }

/** Snackbar(modifier, action, containerColor, contentColor, content), run with [composer]; the slots are composable lambdas. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun Snackbar(
    modifier: Modifier, action: Any?, containerColor: Color, contentColor: Color, content: Any,
    composer: Composer, changed: Int,
) = callComposable(composer) {
    Snackbar(
        modifier = modifier,
        action = (action as ((Composer, Int) -> Unit)?)?.let { slot -> { slot(currentComposer, 0) } },
        containerColor = containerColor,
        contentColor = contentColor,
    ) { (content as (Composer, Int) -> Unit)(currentComposer, 0) }
}

/**
 * Text with all of its arguments as the decompiled code passes them (colors and text units as
 * values or packed longs, a null modifier or style for the default), run with [composer] (R.o2_2.b).
 */
fun Text(
    text: String, modifier: Modifier?, color: Any?, fontSize: Any?, fontStyle: androidx.compose.ui.text.font.FontStyle?,
    fontWeight: androidx.compose.ui.text.font.FontWeight?, fontFamily: androidx.compose.ui.text.font.FontFamily?,
    letterSpacing: Any?, textDecoration: androidx.compose.ui.text.style.TextDecoration?, textAlign: Any?, lineHeight: Any?,
    overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?, style: TextStyle?,
    composer: Composer, changed: Int, changed1: Int, mask: Int,
) = o2_2.b(
    text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
    lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, mask,
)

/** Icon(painter, contentDescription, modifier, tint), run with [composer] (R.k0_2.a). */
fun Icon(
    painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: Modifier?, tint: Any?,
    composer: Composer, changed: Int, mask: Int,
) = k0_2.a(painter, contentDescription, modifier, tint, composer, changed, mask)
