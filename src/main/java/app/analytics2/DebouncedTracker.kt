package app.analytics2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/** The one pending post impression of the feed (NavigateToItemJob): a newer one cancels [job]. */
object DebouncedTracker {
    var job: Job? = null
    val scope = CoroutineScope(Dispatchers.IO)
}
