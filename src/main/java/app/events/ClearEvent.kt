package app.events

import app.view.ViewEvent
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Clears a screen's pending action: set as its action state, or sent to it as a view event. It
 * also holds the streams of confirmed post and follow changes for the caches.
 */
data object ClearEvent : ActionState, ViewEvent {
    /** Confirmed changes of posts (unliked, unbookmarked). */
    val cacheSink: MutableSharedFlow<ContentEvent> = MutableSharedFlow(extraBufferCapacity = 64)

    /** Confirmed changes of follows (unfollowed). */
    val followSink: MutableSharedFlow<ContentEvent> = MutableSharedFlow(extraBufferCapacity = 64)
}
