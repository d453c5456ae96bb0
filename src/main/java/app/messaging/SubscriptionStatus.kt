package app.messaging

import event.EventBus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

/**
 * App-wide streams that the gacha home tab listens to: [updates] of the user's subscription, and
 * the app-wide [events] after which screens reload their data.
 */
object SubscriptionStatus {
    /** Notices that the subscription changed; anyone may post to it. */
    val updates: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    /** The app-wide event bus ([EventBus.events]). */
    val events: Observable<Any>
        get() = EventBus.events
}
