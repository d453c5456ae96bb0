package app.home3

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

/** Shows [message] in a snackbar that stays until it is dismissed. */
internal suspend fun showSnackbarMessage(
    snackbarHostState: SnackbarHostState,
    message: String,
) {
    // The duration is Indefinite, so this call suspends until the snackbar is dismissed or its
    // action is taken.
    snackbarHostState.showSnackbar(
        message = message,
        duration = SnackbarDuration.Indefinite,
    )
}
