package app.bus

import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The app-wide Rx event bus: whatever is pushed into events reaches every current subscriber.
 */
object RxBus {
    /** The events; a subscriber sees only those pushed after it subscribed. */
    val events: PublishSubject<Any> = PublishSubject.create()
}
