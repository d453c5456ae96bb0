package app.login

import androidx.activity.result.ActivityResultLauncher
import app.login2.LoginViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Waits on the view model's state, then starts the auth result launcher with input 1.
 */
internal class AuthResultCoroutine(
    private val viewModel: LoginViewModel,
    private val resultLauncher: ActivityResultLauncher<Int>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until prepare returns, so the launcher starts only afterwards.
        viewModel.state.prepare()
        resultLauncher.launch(1)
    }
}
