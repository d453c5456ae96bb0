package app.ui.alert

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.dialog.InfoDialogData

/** An information dialog: [data]'s image, title and message with one button; the button and a dismiss call [onDismiss]. */
@Composable
fun InfoDialog(data: InfoDialogData, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(data.confirmText) } },
        icon = { Image(painterResource(data.imageRes), contentDescription = null, modifier = Modifier.size(48.dp)) },
        title = { Text(data.title) },
        text = { Text(data.message) },
    )
}
