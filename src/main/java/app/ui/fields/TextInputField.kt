package app.ui.fields

import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A text field showing [text], with [hint] while it is empty; each edit goes to [onValueChange]. */
@Composable
fun textInputField(
    text: String,
    modifier: Modifier,
    hint: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean,
    singleLine: Boolean,
) {
    TextField(
        value = text,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        singleLine = singleLine,
        placeholder = { Text(hint) },
    )
}
