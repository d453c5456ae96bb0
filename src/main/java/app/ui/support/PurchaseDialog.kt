package app.ui.support

import U.callComposable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.prinovio.loki.R

/**
 * The purchase's confirmation (app/ui/callbacks/CallbackLambda's last kind), as UiUtils' dialog
 * lays it out: Cancel ([onDismiss], grey) first, then the purchase ([onPurchase]); a dismissal
 * cancels.
 */
@Suppress("UNUSED_PARAMETER")
fun PurchaseDialog(onPurchase: () -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int) =
    callComposable(composer) {
        AlertDialog(
            onDismissRequest = onDismiss,
            dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.common_cancel), color = Color(0xFF5E5E5E)) } },
            confirmButton = { TextButton(onClick = onPurchase) { Text(stringResource(R.string.common_confirm), color = Color(0xFFFF007A)) } },
            text = { Text(stringResource(R.string.confirm_words)) },
        )
    }
