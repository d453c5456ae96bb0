package app.character

import io.reactivex.rxjava3.functions.Consumer

/**
 * Marks the gacha home tab as triggered when a subscription update arrives; the value itself is
 * not read.
 */
class GachaUpdateTrigger(private val viewModel: GachaHomeViewModel) : Consumer<Any> {
    override fun accept(value: Any) {
        viewModel.triggered = true
    }
}
