/*
 * Makes a decoration lambda for a text field. The inner field sits in a 12 dp padded box, a
 * divider follows, and an error message may appear below. The divider colour and the message
 * depend only on the three captured arguments, so a new lambda is needed when they change.
 */
package app.presets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTypography as Typography2
import ui.colors.ComposeMaterialColors as MaterialColors

// Decoration for a text field: the field, an underline, and the message below it when in error
internal fun textFieldLayoutLambda(
    message: String?,
    useDefaultColor: Boolean,
    isError: Boolean
): @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
    Column(modifier = Modifier) {
        Box(modifier = Modifier.padding(12.dp).wrapContentHeight()) {
            // The decoration box must call innerTextField so the editable field itself is drawn.
            innerTextField()
        }
        // useDefaultColor overrides isError. For example, useDefaultColor true with isError true
        // still gives dividerColor, and only false with true gives errorColor.
        HorizontalDivider(
            color = if (useDefaultColor) MaterialColors.dividerColor
            else if (isError) MaterialColors.errorColor
            else MaterialColors.dividerColor
        )
        // The message is drawn when isError is true even if useDefaultColor is true. A null
        // message draws nothing.
        if (isError) {
            if (message != null) {
                Text(
                    text = message,
                    modifier = Modifier.padding(4.dp),
                    style = Typography2.bodySmall.copy(color = MaterialColors.errorColor)
                )
            }
        }
    }
}
