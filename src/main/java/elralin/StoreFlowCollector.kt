package elralin

import kotlinx.coroutines.CoroutineScope

// Never returns: the billing events are collected for as long as the scope lives
suspend fun StoreFlowCollector(viewModel: StoreViewModel, scope: CoroutineScope): Nothing {
    // Events are handled one at a time; the next waits until onBillingEvent returns.
    return viewModel.billingService.purchaseUpdates.collect { event ->
        viewModel.onBillingEvent(event, scope)
    }
}
