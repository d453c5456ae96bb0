package base

import androidx.compose.runtime.Composable
import app.alert.ErrorEvent
import app.alert.RenderEffect

/**
 * Shows a screen's pending alert (a toast, an alert dialog or the network notice); [onDismiss]
 * runs once the user has seen it. Nothing is shown while [alert] is null.
 */
@Composable
fun BaseAlertHost(alert: ErrorEvent?, onDismiss: () -> Unit) {
    RenderEffect(alert, onDismiss)
}
