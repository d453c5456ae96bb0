package tracking

import analytics.TrackerVendor
import app.analytics.events.AnalyticsEvent
import app.analytics2.TrackingSession
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Sends [event] to the [client]'s trackers, launched in the client's scope as a suspend block (a
 * function of the scope and its continuation): to those of [groups], or to every tracker when
 * [groups] is null (as TrackingManager.dispatchEvent does).
 */
class SendEventTask(
    val client: TrackingSession,
    val groups: List<TrackerVendor>?,
    val event: AnalyticsEvent,
    completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { send() }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun send() {
        val trackers = groups?.mapNotNull { group -> client.trackers.find { it.scope == group } } ?: client.trackers
        trackers.forEach { it.trackEvent(event) }
    }
}
