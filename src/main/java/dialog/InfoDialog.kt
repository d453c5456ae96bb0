package dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * A dialog that asks to confirm: [title] and [text], a confirm button ([confirmText], runs
 * [onConfirm]) and a cancel button ([cancelText]) that, like a tap outside, runs
 * [onDismissRequest].
 */
@Composable
fun InfoDialog(
    title: String,
    text: String,
    confirmText: String,
    cancelText: String,
    onConfirm: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirmText) } },
        dismissButton = { TextButton(onClick = onDismissRequest) { Text(cancelText) } },
        title = { Text(title) },
        text = { Text(text) },
    )
}
