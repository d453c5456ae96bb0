package eventbus

/** The app-wide notices of a chat room's changes. */
object SubscriptionStatus {
    /** Posts a notice on the app-wide bus ([event.EventBus]), whose observers reload what they show. */
    val publisher = BusPublisher
}

/** Posts values on the app-wide bus. */
object BusPublisher {
    fun publish(value: Any) {
        event.EventBus.events.onNext(value)
    }
}
