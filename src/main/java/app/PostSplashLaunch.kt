package app

import app.main.MessagingCollector
import app.main.PushTokenRegistrar
import com.prinovio.loki.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs after the splash screen is installed: registers the push token with the server and handles
 * the push messages that arrive while the activity lives.
 */
class PostSplashLaunch(
    private val activity: MainActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        scope.launch { PushTokenRegistrar(activity).run() }
        scope.launch { MessagingCollector(activity).run() }
    }
}
