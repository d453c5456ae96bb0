package app.ui.base

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import app.events.AppPopUpState
import com.prinovio.loki.R
import gacha.state2.PresetState

/**
 * The bottom sheet of a preset, shown while [uiState] is set: [sheetContent] gets the preset, the
 * sheet's offset from the top (px), whether it edits, whether it animates, and the screen density.
 * Closing it runs [onDismiss].
 */
@Composable
fun AppBase(
    uiState: PresetState?,
    sheetContent: @Composable (PresetState, Float, Boolean, Boolean, Float) -> Unit,
    onDismiss: () -> Unit,
) {
    if (uiState != null) {
        val sheetState = rememberModalBottomSheetState()
        val density = LocalDensity.current.density
        ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
            sheetContent(uiState, runCatching { sheetState.requireOffset() }.getOrDefault(0f), false, true, density)
        }
    }
}

/**
 * A pop-up, shown while [popUpState] is set: its message, and for a question its confirm and
 * cancel buttons (with the favourite box where it asks for it). Either closes it ([onDismiss]).
 */
@Composable
fun AppPopUp(popUpState: AppPopUpState?, onDismiss: () -> Unit) {
    if (popUpState == null) return
    var favorite by remember(popUpState) { mutableStateOf(false) }
    val confirm = popUpState.onConfirm
    AlertDialog(
        onDismissRequest = onDismiss,
        text = {
            androidx.compose.foundation.layout.Column {
                Text(stringResource(popUpState.message, *popUpState.args.toTypedArray()))
                if (popUpState.askFavorite) {
                    // The whole row, its words included, ticks the box.
                    Row(Modifier.fillMaxWidth().toggleable(favorite) { favorite = it }, verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(checked = favorite, onCheckedChange = null)
                        Text(stringResource(R.string.inventory_favorite))
                    }
                }
            }
        },
        confirmButton = {
            TextButton(onClick = {
                onDismiss()
                confirm?.invoke(favorite)
            }) { Text(stringResource(R.string.common_ok)) }
        },
        dismissButton = if (confirm == null) null else {
            { TextButton(onClick = onDismiss) { Text(stringResource(R.string.common_cancel)) } }
        },
    )
}
