package app.subscription

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * An app-wide stream of events: screens publish what the server confirmed, other screens collect
 * it to bring their copies up to date.
 */
class EventPublisher<T> {
    private val flow = MutableSharedFlow<T>(extraBufferCapacity = 64)

    /** The published events, for the screens to collect. */
    val events: SharedFlow<T> = flow.asSharedFlow()

    /** Publishes an event to every collector. */
    suspend fun publish(event: T) {
        flow.emit(event)
    }
}
