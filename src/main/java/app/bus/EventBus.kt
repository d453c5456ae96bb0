package app.bus

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * A bus of one-shot events from a view model to its screen; replay is how many past events a
 * new collector receives.
 */
class EventBus<T>(replay: Int) {
    private val flow = MutableSharedFlow<T>(
        replay = replay,
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /** The events, for the screen to collect. */
    val events: SharedFlow<T> = flow.asSharedFlow()

    /** Posts an event without suspending. */
    fun post(event: T) {
        flow.tryEmit(event)
    }

    /** Drops the replayed events. */
    fun clear() {
        flow.resetReplayCache()
    }
}
