package app

import com.prinovio.loki.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Connects the install referrer client when the main activity is created, so that the install
 * check can read the referrer.
 */
class InstallReferrerLaunch(
    private val activity: MainActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        activity.installReferrer.connect()
    }
}
