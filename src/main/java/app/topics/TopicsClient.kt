/*
 * Creates a TopicsClient only when the device's AdServices extension version supports it, choosing
 * a TopicsManagerService setting from that version. fetchTopicsAsync hands a TopicsRequest to the
 * service in a coroutine and returns the outcome as a future, and fromContext is static for
 * callers on the class.
 */
package app.topics

import android.adservices.topics.TopicsManager
import android.content.Context
import android.os.Build
import extensions.AdServicesExtension
import futures.asFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import topicsapi.TopicsManagerService
import topicsapi.TopicsRequest
import topicsapi.TopicsService

class TopicsClient(
    val service: TopicsService
) {
    /**
     * Each call builds a new Main-dispatcher scope that no caller cancels; the future it returns
     * is the only handle on the request.
     */
    fun fetchTopicsAsync(request: TopicsRequest) = CoroutineScope(Dispatchers.Main).async {
        service.fetchTopics(request)
    }.asFuture()

    companion object {
        @JvmStatic
        fun fromContext(context: Context): TopicsClient? {
            val service = run {
                // Below Android R the extension is not queried and the version counts as 0, which
                // leads to a null client.
                val topicsManagerVersion = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    AdServicesExtension.version()
                } else {
                    0
                }

                when {
                    // Version 5 or higher passes 1 and version 4 passes 0; for example, version 3
                    // falls to null.
                    topicsManagerVersion >= 5 -> {
                        val topicsManager = context.getSystemService(TopicsManager::class.java)
                        TopicsManagerService(topicsManager, 1)
                    }
                    topicsManagerVersion == 4 -> {
                        val topicsManager = context.getSystemService(TopicsManager::class.java)
                        TopicsManagerService(topicsManager, 0)
                    }
                    else -> null
                }
            }

            // fromContext returns null instead of a client when no service was chosen.
            return service?.let(::TopicsClient)
        }
    }
}
