/*
 * Suspends until the view model's auth client yields its result, then calls the sign-in launcher
 * with 1.
 */
package app.login

import app.login2.LoginViewModel
import launch.SignInLauncher

suspend fun `reportInt`(viewModel: LoginViewModel, launcher: SignInLauncher) {
    viewModel.authClient.awaitResult()

    launcher.launch(1)
}
