/*
 * Runs the notification channel setup each time the lifecycle reaches CREATED; run() suspends
 * until the lifecycle is destroyed.
 */
package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.prinovio.loki.MainActivity

class CreatedLifecycleCollector(
    private val lifecycle: Lifecycle,
    private val activity: MainActivity
) {
    suspend fun run() {
        lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            NotificationChannelSetup(activity).run()
        }
    }
}
