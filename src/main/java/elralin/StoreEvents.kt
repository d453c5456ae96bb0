package elralin

import app.events.Loading
import app.purchase2.NewlyPurchased
import app.purchase2.PurchaseCancelled
import app.purchase2.PurchaseFailure
import app.purchase2.PurchaseResult
import app.purchase2.PurchaseStarted
import app.purchase2.PurchaseSuccess
import base.HideLoading
import base.LoadingIntent
import base.ShowLoading
import com.prinovio.loki.domain.core.ServiceResult
import effect.GemPurchased
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The store's loading state follows the loads that StoreInitializer runs. */
internal fun StoreViewModel.onBaseIntent(intent: LoadingIntent) {
    when (intent) {
        ShowLoading -> setContent(Loading)
        HideLoading -> setIdle()
    }
}

/**
 * Handles one result of Play Billing as BillingManager reports it. Gems are granted only through
 * a NewlyPurchased result, which BillingManager gives once the server has verified the order; the
 * balance and the membership are then read again from the server in [scope].
 */
internal fun StoreViewModel.onBillingEvent(event: PurchaseResult, scope: CoroutineScope) {
    when (event) {
        PurchaseStarted -> stateFlow.update { curState ->
            curState.copy(purchaseInProgress = true, enablePurchaseInProgressUi = true)
        }
        is NewlyPurchased -> {
            StoreViewModel.resetState(this)
            scope.launch { LoadCoinsJob(this@onBillingEvent) }
            scope.launch { LoadUserJob(this@onBillingEvent) }
            setSuccess(GemPurchased(event.order.coin))
        }
        // A pending order or an earlier purchase grants nothing now.
        is PurchaseSuccess -> StoreViewModel.resetState(this)
        PurchaseCancelled -> StoreViewModel.resetState(this)
        is PurchaseFailure -> {
            StoreViewModel.resetState(this)
            setFailure(ServiceResult.Failure(event.error))
        }
    }
}
