package subscription

import event.EventBus
import event.EventType

/**
 * App-wide notices of user actions, read by the screens that show what the actions change.
 */
object SubscriptionStatus {
    /** Posts [type] on the app-wide event bus, so the home screen's observers reload. */
    fun checkEvent(type: EventType) {
        EventBus.events.onNext(type)
    }
}
