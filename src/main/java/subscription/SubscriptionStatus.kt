package subscription

import event.EventBus
import event.EventType
import app.alarm2.j
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * App-wide notices of user actions, read by the screens that show what the actions change.
 */
object SubscriptionStatus {
    /**
     * Whether the chat room's voice auto-play closed (true closes it), as the room's launch
     * subscribes ChatEventConsumer kind 0 to it (RoomLaunchLambda). Nothing in the app publishes
     * to it: the room learns of auto-play closing from the socket's TtsAutoPlayClosed events.
     */
    @JvmField
    val composeScreensForRoom: j = object : j() {
        override fun subscribeActual(observer: Observer<in Any>) = autoPlayClosed.subscribe(observer)
    }
    private val autoPlayClosed = PublishSubject.create<Any>()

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
