package components

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.button.ButtonColors
import app.button.ButtonState
import app.button.ButtonUiState

/**
 * A button drawn from [uiState]: its state picks the colors of the primary look (a pressed button
 * shows the pressed colors, a disabled one can't be tapped); [text] is its label and [onClick]
 * runs on a tap. A null [modifier] is the plain Modifier.
 */
@Composable
fun ActionButton(
    modifier: Modifier?,
    uiState: ButtonUiState,
    text: String,
    onClick: () -> Unit,
) {
    val colors = ButtonColors.Primary
    val container = colors.containerColorFor(uiState.state).value
    val content = colors.contentColorFor(uiState.state).value
    Button(
        onClick = onClick,
        modifier = modifier ?: Modifier,
        enabled = uiState.state != ButtonState.DISABLED,
        colors = ButtonDefaults.buttonColors(containerColor = container, contentColor = content),
    ) {
        Text(text)
    }
}
