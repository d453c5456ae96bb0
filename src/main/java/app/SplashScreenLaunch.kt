package app

import androidx.core.splashscreen.SplashScreen
import com.prinovio.loki.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Keeps the splash screen up while the main view model is still loading, and lets it go once
 * loading has ended.
 */
class SplashScreenLaunch(
    private val activity: MainActivity,
    private val splashScreen: SplashScreen,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        var loading = true
        splashScreen.setKeepOnScreenCondition { loading }
        activity.viewModel.loading.first { !it }
        loading = false
    }
}
