package dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.window.Dialog
import app.alert.ErrorEvent
import base.BaseAlertHost

/** Shows a screen's pending [alert] ([BaseAlertHost]); [onDismiss] runs once the user has seen it. */
@Composable
fun BaseStateAlert(alert: ErrorEvent?, onDismiss: () -> Unit) {
    BaseAlertHost(alert, onDismiss)
}

/** The popup that [BaseStatePopup] shows, for its content to read. */
val LocalBaseStatePopup = staticCompositionLocalOf<Any?> { null }

/**
 * Shows [content] in a dialog while a screen has a pending [popup] (which the content reads as
 * [LocalBaseStatePopup]); closing the dialog runs [onDismiss]. Nothing is shown while [popup] is
 * null.
 */
@Composable
fun BaseStatePopup(popup: Any?, content: @Composable () -> Unit, onDismiss: () -> Unit) {
    if (popup != null) {
        Dialog(onDismissRequest = onDismiss) {
            CompositionLocalProvider(LocalBaseStatePopup provides popup) {
                content()
            }
        }
    }
}
