package subscription

import event.EventBus
import event.EventType
import io.reactivex.rxjava3.core.Observable

/**
 * App-wide notices of user actions, read by the screens that show what the actions change.
 */
object SubscriptionStatus {
    /** Posts [type] on the app-wide event bus, so the home screen's observers reload. */
    fun checkEvent(type: EventType) {
        EventBus.events.onNext(type)
    }

    /**
     * The updates of the user's subscription (app.messaging.SubscriptionStatus.updates), as the
     * gacha tab subscribes to them (misatra.gachaSubscriptionJob, like app.navigation's
     * FlowCollectionJob): each one takes the tab's graph back a step.
     */
    val completable: Observable<Any>
        get() = app.messaging.SubscriptionStatus.updates
}
