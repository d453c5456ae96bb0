package app

import app.main.CreatedLifecycleCollector
import app.main.ResumedLifecycleCollector
import com.prinovio.loki.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Started before the main activity's onCreate: follows the activity's lifecycle, creating the
 * notification channels once it is created and running the foreground work on every resume.
 */
class PreCreateLaunch(
    private val activity: MainActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val lifecycle = activity.lifecycle
        scope.launch { CreatedLifecycleCollector(lifecycle, activity).run() }
        scope.launch { ResumedLifecycleCollector(lifecycle, activity).run() }
    }
}
