package media

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * The media side of a chat session (chat.ChatSession): the [scope] and [dispatcher] that its
 * preparation runs on, [ready] once it was prepared (true) or failed (false), and the [preferences]
 * of its media, whose channel app.session.ChannelNotifier sets once the media is ready.
 */
class MediaPreparer(
    val scope: CoroutineScope,
    val dispatcher: CoroutineDispatcher,
    val preferences: MediaPreferences = MediaPreferences(),
) {
    val ready = CompletableDeferred<Boolean>()
}

/** The media's preferences, kept in [store]. */
class MediaPreferences {
    val store = PreferenceStore(MediaSettings())
}

/** What the media's preferences hold: the [channel] that the media plays on. */
data class MediaSettings(val channel: String = "")

/** Holds one value of preferences: [current] reads it, [update] replaces it. */
class PreferenceStore<T>(initial: T) {
    @Volatile
    private var value: T = initial

    fun current(): T = value

    /** Replaces the value; [origin] says who changes it (app.session.ChannelNotifier gives 2). */
    fun update(value: T, @Suppress("UNUSED_PARAMETER") origin: Int) {
        this.value = value
    }
}
