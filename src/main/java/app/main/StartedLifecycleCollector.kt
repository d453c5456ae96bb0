/*
 * Runs StartedFlowCollector each time the lifecycle reaches STARTED. Collection is cancelled when
 * the lifecycle drops below STARTED and restarts on the next start, which also recomputes
 * visibility each time.
 */
package app.main

import androidx.lifecycle.Lifecycle
import app.dispatch2.CompositeHandler as StateHolder
import androidx.lifecycle.repeatOnLifecycle
import com.prinovio.loki.MainActivity

internal class StartedLifecycleCollector(
    private val lifecycle: Lifecycle,
    private val activity: MainActivity,
    private val stateHolder: StateHolder
) {
    suspend fun run() {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            StartedFlowCollector(activity, stateHolder).run()
        }
    }
}
