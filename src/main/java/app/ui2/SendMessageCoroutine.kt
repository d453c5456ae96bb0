/*
 * Shows a long snackbar that uses chatId as its message and text as its action label.
 */
package app.ui2

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult

suspend fun sendMessageCoroutine(chatRepository: SnackbarHostState, chatId: String, text: String, onSent: () -> Unit, onFailed: () -> Unit) {
    // Suspends until the snackbar closes. Tapping the action gives ActionPerformed and calls
    // onSent, and any other dismissal calls onFailed.
    val err = chatRepository.showSnackbar(chatId, text, duration = SnackbarDuration.Long)
    when (err) {
        SnackbarResult.Dismissed -> onFailed()
        SnackbarResult.ActionPerformed -> onSent()
    }
}
