package app.event

import app.event2.EpisodeLogInfo
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

/**
 * App-wide channels: confirmed post actions, and the episodes that a chat room started, for
 * whoever logs them.
 */
object SubscriptionStatus {
    /** Bookmarks that the server accepted. */
    val contentActions: Channel<ContentActionEvent> = Channel(64, BufferOverflow.DROP_OLDEST)

    /** Episodes started from a chat room. */
    val episodeLogs: Channel<EpisodeLogInfo> = Channel(64, BufferOverflow.DROP_OLDEST)
}
