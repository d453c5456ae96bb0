package app.character

import app.events.RefreshEvent
import io.reactivex.rxjava3.functions.Consumer

/**
 * Reloads the gacha home tab on each relevant app-wide event and tells the screen to refresh.
 */
class GachaReloadConsumer(private val viewModel: GachaHomeViewModel) : Consumer<Any> {
    override fun accept(value: Any) {
        viewModel.loadInitialData()
        viewModel.sendEvent(RefreshEvent)
    }
}
