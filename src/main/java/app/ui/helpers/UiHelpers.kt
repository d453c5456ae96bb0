package app.ui.helpers

import U.callComposable
import alertdialog.LkAlertDialogUiState
import alertdialog.LkCustomAlertDialogProperties
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.avatar.state.FullScreen
import app.avatar.state.FullScreenType

/**
 * Helpers that the app's files name on app.ui.helpers.UiHelpers (an R8-merged class that is not in
 * the tree), each written from its callers.
 */
object UiHelpers {
    /** Whether a full-screen chat room shows the character's Live2D model: every type but the illustration. */
    @JvmStatic
    fun isLive2d(state: FullScreen): Boolean = state.type != FullScreenType.ILLUSTRATION

    /**
     * A switch that shows [checked], taps through to [onCheckedChange] while [enabled], run with
     * the given composer.
     */
    @JvmStatic
    fun ToggleRow(checked: Boolean, enabled: Boolean, onCheckedChange: () -> Unit, composer: Composer, changed: Int) =
        callComposable(composer) { Switch(checked = checked, onCheckedChange = { onCheckedChange() }, enabled = enabled) }

    /**
     * An alert dialog of [state] (title, description and buttons), run with the given composer:
     * the confirm button runs [onConfirm], the dismiss button and a dismissal [onDismiss];
     * [properties] and a null [modifier] (mask bit 2) keep the dialog's defaults.
     */
    @JvmStatic
    fun ActionPanel(
        state: LkAlertDialogUiState,
        properties: LkCustomAlertDialogProperties?,
        modifier: Modifier?,
        onConfirm: Function0<*>,
        onDismiss: Function0<*>,
        composer: Composer,
        changed: Int,
        mask: Int,
    ) {
        callComposable(composer) {
            AlertDialog(
                onDismissRequest = { onDismiss() },
                confirmButton = { TextButton(onClick = { onConfirm() }) { Text(state.confirmButtonText.orEmpty()) } },
                modifier = modifier ?: Modifier,
                dismissButton = state.dismissButtonText?.let { text -> { TextButton(onClick = { onDismiss() }) { Text(text) } } },
                title = state.titleTextState?.let { title -> { Text(title.text, style = title.style ?: androidx.compose.material3.LocalTextStyle.current) } },
                text = state.descriptionTextState?.let { text -> { Text(text.text, style = text.style ?: androidx.compose.material3.LocalTextStyle.current) } },
            )
        }
    }
}
