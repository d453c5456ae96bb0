package app.ui.common

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.callbacks.name
import com.prinovio.loki.R
import com.prinovio.loki.domain.comments.model.Commenter

/**
 * The user dialog that a commenter's picture opens on the comments sheet: the commenter's name,
 * with Block ([onBlock]) and Report ([onReport]); a dismiss calls [onDismiss].
 */
@Composable
fun UserDialog(commenter: Commenter, onBlock: () -> Unit, onReport: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(commenter.name) },
        confirmButton = { TextButton(onClick = onBlock) { Text(stringResource(R.string.common_block)) } },
        dismissButton = { TextButton(onClick = onReport) { Text(stringResource(R.string.common_report_action)) } },
    )
}
