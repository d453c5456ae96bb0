package app.ui.support

import U.callComposable
import androidx.compose.runtime.Composer

/**
 * The purchase's confirmation (app/ui/callbacks/CallbackLambda's last kind) with an explicit
 * composer: the mileage exchange's dialog (ExchangeDialogs.kt); a dismissal cancels.
 */
@Suppress("UNUSED_PARAMETER")
fun PurchaseDialog(onPurchase: () -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int) =
    callComposable(composer) { PurchaseDialog(onDismiss = onDismiss, onConfirm = onPurchase) }
