package app.home

import app.container.StateCollector
import app.intent.IntentScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The intent that buys the clip in the alarm preview's purchaseData at the server
 * ([scheduleAlarm]), with the purchase dialog closed; the purchase's signal (PurchaseComplete)
 * goes to the screen as a side effect.
 */
class PurchaseTtsTask(private val viewModel: AlarmTtsViewModel) : suspend (IntentScope) -> Unit {
    override suspend fun invoke(scope: IntentScope) {
        scope.reduce { state.copy(isPurchaseDialogVisible = false) }
        val signals = Channel<Any?>(Channel.UNLIMITED)
        viewModel.scheduleAlarm(StateCollector(MutableStateFlow(scope.state), signals))
        signals.close()
        for (signal in signals) {
            if (signal != null) scope.postSideEffect(signal)
        }
    }
}
