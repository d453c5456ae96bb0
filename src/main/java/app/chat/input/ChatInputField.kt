package app.chat.input

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui2.MessageHandler

/**
 * The chat room's message field, starting from [text], with its send button, which is enabled while
 * [canSend] says so: a send hands the text to [handler] (which sends it) and clears the field.
 */
@Composable
fun ChatInputField(
    text: String,
    enabled: Boolean,
    canSend: () -> Boolean,
    singleLine: Boolean,
    handler: MessageHandler,
    modifier: Modifier,
) {
    var value by remember(text) { mutableStateOf(text) }
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        TextField(
            value = value,
            onValueChange = { value = it },
            modifier = Modifier.weight(1f),
            enabled = enabled,
            singleLine = singleLine,
        )
        IconButton(
            onClick = {
                handler.invoke(value)
                value = ""
            },
            enabled = enabled && canSend(),
        ) {
            Icon(Icons.Filled.Send, contentDescription = null)
        }
    }
}
