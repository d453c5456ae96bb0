package app.login2.state

import app.alert.ErrorEvent

/**
 * One-off event of the login screen. LoginUiState holds a single event slot, so a new event
 * replaces one that has not been handled yet.
 */
sealed interface LoginEvent {
    /** Nothing to handle: the state after an event was consumed. */
    data object Default : LoginEvent

    /** A sign-in or backend login request is running. */
    data object Loading : LoginEvent

    /** The sign-in or login failed; [effect] is what the screen shows, null for nothing. */
    data class ShowError(val effect: ErrorEvent?) : LoginEvent

    /** The Google ID token could not be obtained. */
    data object SignInFailed : LoginEvent

    /** The provider account collides with an existing one and must be linked. */
    data object LinkAccount : LoginEvent

    /** The backend login and the session save succeeded. */
    data object LoggedIn : LoginEvent

    /** The backend knows no account for this sign-in: sign-up starts with the stored auth token. */
    class NewAccountRequired : LoginEvent {
        override fun equals(other: Any?): Boolean = other is NewAccountRequired
        override fun hashCode(): Int = NewAccountRequired::class.hashCode()
        override fun toString(): String = "NewAccountRequired"
    }

    /** The asset download is running; the progress is in LoginUiState.downloadProgress. */
    data object DownloadProgress : LoginEvent

    /** The asset download finished (or there is none). */
    data object DownloadSucceeded : LoginEvent

    /** The asset download failed. */
    data object DownloadFailed : LoginEvent
}
