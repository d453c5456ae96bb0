package app.ui6

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/**
 * A dialog with [title] and [description]; its confirm button and a dismiss both call [callback].
 */
@Composable
fun showTitleDescription(title: String, description: String, callback: () -> Unit, modifier: Modifier = Modifier) {
    AlertDialog(
        onDismissRequest = callback,
        modifier = modifier,
        confirmButton = {
            TextButton(onClick = callback) {
                Text(stringResource(android.R.string.ok))
            }
        },
        title = { Text(title) },
        text = { Text(description) },
    )
}
