package app.ui.helpers.dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml

/**
 * A dialog with [title] and [htmlContent] (HTML): its [reply] button runs [like] (no such button
 * without either), its [editText] button runs [dislike], which a dismissal runs too.
 */
@Composable
fun ConfirmationDialog(
    title: String,
    htmlContent: String,
    reply: String? = null,
    editText: String,
    like: (() -> Any?)? = null,
    dislike: () -> Any?,
) {
    AlertDialog(
        onDismissRequest = { dislike() },
        title = { Text(title) },
        text = { Text(AnnotatedString.fromHtml(htmlContent)) },
        confirmButton = {
            if (reply != null && like != null) {
                TextButton(onClick = { like() }) { Text(reply) }
            }
        },
        dismissButton = { TextButton(onClick = { dislike() }) { Text(editText) } },
    )
}
