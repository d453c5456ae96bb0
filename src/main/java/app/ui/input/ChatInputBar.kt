/*
 * Shows a chat room's message field beside a send button. The typed text lives in saveable state:
 * the field edits it, and the button hands it to onSend and then clears it.
 */
package app.ui.input

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.prinovio.loki.R

/**
 * The room's message field and send button: the typed text goes to [onSend] and the field is
 * cleared. While [isLocked] the field takes no input; while [isLoading] the send waits.
 */
@Composable
fun ChatInputBar(
    characterName: String,
    isSuggestionEnabled: Boolean,
    isLoading: () -> Boolean,
    isLocked: Boolean,
    onSend: (String) -> Unit,
    modifier: Modifier,
) {
    // rememberSaveable keeps the unsent draft through activity recreation, such as a rotation. The
    // field and the button read this one value.
    var text by rememberSaveable { mutableStateOf("") }
    Row(modifier = modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // Weight 1f gives the field all the row's width that the button leaves.
        OutlinedTextField(
            value = text,
            onValueChange = { text = it },
            modifier = Modifier.weight(1f),
            enabled = !isLocked,
            placeholder = { Text(stringResource(R.string.chat_input_hint)) },
        )
        // isLoading is read each time this composes. onSend gets the text before the reset, so
        // typing "hi" sends "hi" and leaves the field empty.
        TextButton(
            onClick = {
                onSend(text)
                text = ""
            },
            enabled = !isLocked && !isLoading(),
        ) { Text(stringResource(R.string.chat_input_send)) }
    }
}
