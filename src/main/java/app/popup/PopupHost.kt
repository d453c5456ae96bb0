package app.popup

import androidx.compose.runtime.Composable
import app.alert.ErrorEvent
import app.alert.RenderEffect

/**
 * Draws [content] and, over it, a screen's pending error popup (a toast, an alert dialog or the
 * network notice); [onDismiss] runs once the user has seen it.
 */
@Composable
fun PopupHost(popup: ErrorEvent?, content: @Composable () -> Unit, onDismiss: () -> Unit) {
    content()
    RenderEffect(popup, onDismiss)
}
