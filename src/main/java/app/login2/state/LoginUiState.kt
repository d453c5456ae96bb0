package app.login2.state

import app.login.state.AppleSignInRequested
import app.login.state.Idle
import app.login.state.Loading
import app.login.state.LoginError
import app.login.state.LoginScreenState
import app.login.state.NetworkError
import app.login.state.SignedIn
import app.login.state.SignedInNewUser
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * State of the login screen: the tips shown while assets download, the pending event, whether a
 * session exists and the download progress (0 to 1, or below 0 while unknown).
 */
data class LoginUiState(
    val tips: PersistentList<String> = persistentListOf(),
    val event: LoginEvent = LoginEvent.Default,
    val isLoggedIn: Boolean = false,
    val downloadProgress: Float = -1f,
) {
    /** The login buttons are disabled and a progress indicator shows while a request runs. */
    val showLoading: Boolean
        get() = event == LoginEvent.Loading

    /** What the screen shows for [event]. */
    val screenState: LoginScreenState
        get() = when (event) {
            LoginEvent.Loading -> Loading
            LoginEvent.LoggedIn -> SignedIn
            is LoginEvent.NewAccountRequired -> SignedInNewUser
            is LoginEvent.ShowError -> LoginError(event.effect)
            LoginEvent.SignInFailed -> NetworkError
            LoginEvent.LinkAccount -> AppleSignInRequested
            else -> Idle
        }

    /** Back navigation is allowed unless a request is running. */
    val enableBack: Boolean
        get() = !showLoading
}
