package entry

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import source.EntrySource

/** Remembers how the user came into the app in this session. */
object EntrySourceTracker {

    private val current = MutableStateFlow(EntrySource.DIRECT)

    /** The source of this session, for the screens and events that report it. */
    @JvmStatic
    val source: StateFlow<EntrySource> = current.asStateFlow()

    /** Sets the source, for example PUSH when a notification opened the app. */
    @JvmStatic
    fun setSource(source: EntrySource) {
        current.value = source
    }
}
