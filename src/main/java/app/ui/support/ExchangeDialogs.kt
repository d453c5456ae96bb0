package app.ui.support

import android.content.Context
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.events.ActionState
import app.events.FetchState
import app.ui.feedback.ShowActionState
import app.ui.feedback.ShowFetchState
import app.ui.helpers.InfoDialog
import com.prinovio.loki.R
import com.prinovio.loki.feature.gacha.purchase.intent.TelleBexIntent
import purchase.Clear

/*
 * The dialogs and status of the mileage exchange (app.gacha.purchase.TelleBexScreen), by the names
 * that it calls them.
 */

/** Asks whether to exchange the chosen card for mileage: Cancel goes to [onDismiss], Confirm to [onConfirm]. */
@Composable
fun PurchaseDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        text = { Text(stringResource(R.string.gacha_exchange_message)) },
        dismissButton = {
            Button(onClick = onDismiss, colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF5E5E5E))) {
                Text(stringResource(R.string.common_cancel), color = Color.White)
            }
        },
        confirmButton = {
            Button(onClick = onConfirm, colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFF007A))) {
                Text(stringResource(R.string.common_confirm), color = Color.White)
            }
        },
    )
}

/** A screen's action [event]: a failed action's error (the server's), after which [onDismiss] runs; for a finished action, [content]. */
@Composable
fun ConfirmDialog(event: ActionState, onDismiss: () -> Unit, content: @Composable () -> Unit) =
    ShowActionState(event, content, onDismiss)

/** A refused exchange (the server found the request invalid): its OK clears it through [onIntent]. */
@Composable
fun ErrorDialogContent(context: Context, onIntent: (TelleBexIntent) -> Unit) =
    InfoDialog(title = "", message = context.getString(R.string.purchase_failed), confirmText = context.getString(R.string.ok)) { onIntent(Clear) }

/** A screen's fetch [status]: the loading wheel while it loads, and a failed load's error, whose dismissal runs [onClose]. */
@Composable
fun ScreenStatus(status: FetchState, onClose: () -> Unit) = ShowFetchState(status, onClose)
