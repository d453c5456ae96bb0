package androidx.compose.material3

import U.callComposable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * Button with its compiled parameter list, as compiled card lambdas (alertdialog.TitledTextContent)
 * call it, run with [composer]. A set bit of [defaults] gives that parameter its default (bit 2
 * enabled, 5 elevation); a null value takes the default too.
 */
@Suppress("UNUSED_PARAMETER")
fun Button(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
    elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
    interactionSource: MutableInteractionSource?, content: @Composable RowScope.() -> Unit,
    composer: Composer, changed: Int, defaults: Int,
) = callComposable(composer) {
    Button(
        onClick = onClick,
        modifier = modifier ?: Modifier,
        enabled = enabled || (defaults and 4) != 0,
        shape = shape ?: ButtonDefaults.shape,
        colors = colors ?: ButtonDefaults.buttonColors(),
        elevation = if ((defaults and 32) != 0) ButtonDefaults.buttonElevation() else elevation,
        border = border,
        contentPadding = contentPadding ?: ButtonDefaults.ContentPadding,
        interactionSource = interactionSource,
        content = content,
    )
}
