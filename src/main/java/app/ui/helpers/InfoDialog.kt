package app.ui.helpers

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * A dialog with a title, a message and one confirm button; the button and a dismiss both call
 * onDismiss.
 */
@Composable
fun InfoDialog(
    title: String,
    message: String,
    confirmText: String,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(confirmText)
            }
        },
        title = if (title.isEmpty()) null else {
            { Text(title) }
        },
        text = { Text(message) },
    )
}
