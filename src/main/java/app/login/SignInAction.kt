/*
 * Both kinds emit Loading and then call startSignIn with the activity and view model. The only
 * difference is the provider: APPLE for kind 0, X for any other kind.
 */
package app.login

import androidx.activity.ComponentActivity
import app.auth2.AuthProvider
import app.login2.state.LoginEvent
import app.login2.LoginViewModel

internal class SignInAction(
    private val viewModel: LoginViewModel,
    private val activity: ComponentActivity,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                viewModel.emitEvent(LoginEvent.Loading)
                startSignIn(activity, viewModel, AuthProvider.APPLE)
            }

            else -> {
                viewModel.emitEvent(LoginEvent.Loading)
                startSignIn(activity, viewModel, AuthProvider.X)
            }
        }
    }
}
