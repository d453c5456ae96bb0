package app.login

import androidx.activity.result.ActivityResultLauncher
import app.login2.LoginViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Waits until the auth client has signed out of the account chosen before, then starts the
 * sign-in launcher with input 1, so the account to link is picked anew.
 */
internal class LinkResultCoroutine(
    private val viewModel: LoginViewModel,
    private val resultLauncher: ActivityResultLauncher<Int>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.authClient.awaitResult()
        resultLauncher.launch(1)
    }
}
