package prefs

import analytics.Analytics
import app.main.MainViewModel
import event.EventParam
import events.GenericEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reads the stored "was installed once" flag. The first time the app runs after an install the
 * flag is unset: the install is logged with its referrer and the flag is written, so it is logged
 * once. [kind] 21 is the install check of the main activity.
 */
class InstallStateCollector(
    private val kind: Int,
    private val viewModel: MainViewModel,
    private val referrer: String?,
) : FlowCollector<Boolean?> {

    private var handled = false

    override suspend fun emit(value: Boolean?) {
        if (value == true || handled) {
            return
        }
        handled = true
        val event = GenericEvent("install")
        event.params.add(EventParam("referrer", referrer ?: ""))
        Analytics.logEvent(event, null)
        viewModel.markInstalledOnce()
    }
}
