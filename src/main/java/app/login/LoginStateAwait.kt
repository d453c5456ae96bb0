package app.login

import app.login2.state.LoginUiState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

/**
 * Suspends until the login state shows the running request (the Loading event that the caller
 * emitted), so the login buttons are disabled before the sign-in screen opens.
 */
internal suspend fun StateFlow<LoginUiState>.prepare() {
    first { it.showLoading }
}
