package app

import app.main.UserInfoLoader
import com.prinovio.loki.LokiApplication
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs when the application starts: once the user repository gives the signed-in user's id, it is
 * set on the session and on the analytics trackers.
 */
class ApplicationStartLaunch(
    private val application: LokiApplication,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        UserInfoLoader(application).run()
    }
}
