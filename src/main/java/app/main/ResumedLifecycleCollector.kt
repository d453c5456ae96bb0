/*
 * Invokes the foreground-entry handler each time the lifecycle reaches RESUMED, passing the
 * block's coroutine scope. The block is cancelled when the activity pauses.
 */
package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.prinovio.loki.MainActivity

class ResumedLifecycleCollector(
    private val lifecycle: Lifecycle,
    private val activity: MainActivity
) {
    suspend fun run() {
        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            EnterForegroundHandler(activity, null).invoke(this, null)
        }
    }
}
