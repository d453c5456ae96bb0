package app.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * A sign-up step's dialog, plainly: its name as the text, an OK button for [onConfirm] and a Close
 * button for [onDismiss]; [onDismissRequest] runs when it is dismissed from outside.
 */
@Composable
fun SignUpDialogHost(dialog: Dialog, onDismiss: () -> Unit, onConfirm: () -> Unit, onDismissRequest: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { TextButton(onClick = onConfirm) { Text("OK") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Close") } },
        text = { Text(dialog.toString()) },
    )
}
