package chat

import core.Session
import media.MediaPreparer

/**
 * A chat session: app.session.SessionStarter launches [prepareMedia] on its [mediaPreparer]'s
 * scope and dispatcher when the session starts.
 */
class ChatSession(val mediaPreparer: MediaPreparer) : Session {
    /** Prepares the session's media: once done, the preparer reports itself ready. */
    suspend fun prepareMedia() {
        mediaPreparer.ready.complete(true)
    }
}
