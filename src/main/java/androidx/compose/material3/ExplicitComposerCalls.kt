package androidx.compose.material3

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
