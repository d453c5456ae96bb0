package analytics

import app.analytics2.loadUserId
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Starts analytics when the application starts: installs the tracker session and, once the user
 * repository gives the user's id, passes it to every tracker.
 */
class AnalyticsSessionLaunch(
    private val analyticsLogger: AnalyticsLogger,
    private val userInfoService: UserInfoService,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        loadUserId(analyticsLogger, userInfoService)
    }
}
