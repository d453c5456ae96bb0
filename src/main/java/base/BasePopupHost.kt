package base

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import app.alert.ErrorEvent

/**
 * Shows [content] in a dialog while a screen has a pending popup; closing the dialog runs
 * [onDismiss]. Nothing is shown while [popup] is null.
 */
@Composable
fun BasePopupHost(popup: ErrorEvent?, content: @Composable () -> Unit, onDismiss: () -> Unit) {
    if (popup != null) {
        Dialog(onDismissRequest = onDismiss) {
            content()
        }
    }
}
