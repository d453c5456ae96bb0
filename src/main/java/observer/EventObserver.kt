package observer

import io.reactivex.rxjava3.observers.DisposableObserver

/**
 * Observer of [event.EventBus] that runs [onEvent] for every event; disposing it stops the calls.
 */
class EventObserver(private val onEvent: (Any) -> Unit) : DisposableObserver<Any>() {

    override fun onNext(value: Any) {
        onEvent(value)
    }

    /** The bus failed: nothing more will come, so this observer lets go of it. */
    override fun onError(e: Throwable) {
        dispose()
    }

    /** The bus ended: nothing more will come, so this observer lets go of it. */
    override fun onComplete() {
        dispose()
    }
}
