package app.ui.support

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import app.ui.sheet.SheetHostState
import com.prinovio.loki.R

/**
 * A page's dialog: the message of [host] with an OK button; OK (and a tap outside it, where
 * [dismissOnClickOutside]) goes to [onDismiss]. Run with the pager page's own [composer].
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun ConfirmDialog(
    onDismiss: () -> Unit,
    host: SheetHostState,
    modifier: Modifier?,
    dismissOnClickOutside: Boolean,
    composer: Composer,
    changed: Int,
) {
    val content: @Composable () -> Unit = {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.ok)) } },
            modifier = modifier ?: Modifier,
            text = { Text(host.message) },
            properties = DialogProperties(dismissOnClickOutside = dismissOnClickOutside),
        )
    }
    (content as (Composer, Int) -> Unit)(composer, 0)
}
