package app.login.state

import app.alert.ErrorEvent

/**
 * What the login screen shows for the pending login event (LoginUiState.screenState).
 */
sealed interface LoginScreenState

/** Nothing pending: the login buttons are shown. */
data object Idle : LoginScreenState

/** A sign-in or login request is running. */
data object Loading : LoginScreenState

/** The login succeeded: the app goes home. */
data object SignedIn : LoginScreenState

/** No account exists for this sign-in yet: sign-up starts. */
data object SignedInNewUser : LoginScreenState

/** The sign-in or login failed with [msg]. */
data class LoginError(val msg: ErrorEvent?) : LoginScreenState

/** The Google ID token could not be obtained; the user may retry. */
data object NetworkError : LoginScreenState

/**
 * The X account collides with an existing account: the user signs in with Apple, and the
 * kept X credential is then linked to that account.
 */
data object AppleSignInRequested : LoginScreenState
