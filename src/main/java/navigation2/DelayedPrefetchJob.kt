/*
 * Shows a snackbar for a snackbar-event route and limits how long it stays visible.
 */
package navigation2

import app.navigation.NavRoute
import app.navigation.ShowSnackBarEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.material3.SnackbarHostState as SnackBarCache

public class DelayedPrefetchJob(public val cache: SnackBarCache, public val source: NavRoute) {
    // Shows the snackbar of the event and cancels it after three seconds.
    public suspend operator fun CoroutineScope.invoke() {
        val job: Job = launch {
            val event = (source as ShowSnackBarEvent).event
            cache.showSnackbar(event.message, event.actionLabel)
        }
        // The caller suspends for the full three seconds. Cancelling showSnackbar then removes the
        // snackbar if it is still shown, and does nothing if it has already ended.
        delay(3000L)
        job.cancel(null)
    }
}
