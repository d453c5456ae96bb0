package app.ui.base

import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import app.alert.ErrorEvent
import app.alert.RenderEffect

/** The server's error of a screen ([errorState], none for null), shown until [onDismiss]. */
@Composable
fun BaseErrorDialog(errorState: ErrorEvent?, onDismiss: () -> Unit) {
    if (errorState != null) RenderEffect(errorState, onDismiss)
}

/**
 * A bottom sheet with [content], shown while [modalState] is set; closing it runs [onDismiss].
 */
@Composable
fun BaseBottomModal(modalState: Any?, content: @Composable () -> Unit, onDismiss: () -> Unit) {
    if (modalState != null) {
        ModalBottomSheet(onDismissRequest = onDismiss) { content() }
    }
}
