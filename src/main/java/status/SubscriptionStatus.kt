package status

import app.bus.RxBus
import io.reactivex.rxjava3.core.Observable

/** The app-wide streams that the chat room subscribes to (ChatScreenSetupAction). */
object SubscriptionStatus {
    /** The app bus's events (app.bus.RxBus). */
    @JvmField
    val observable: Observable<Any> = RxBus.events
}
