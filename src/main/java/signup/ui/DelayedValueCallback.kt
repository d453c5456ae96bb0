/*
 * After a 300 ms pause, reads the shared text state and reports it to the sign-up callback as a
 * Nickname, using an empty string when the state is null.
 */
package signup.ui

import androidx.compose.runtime.MutableState
import app.loader.SignUpLambda
import id.Nickname
import kotlinx.coroutines.delay

class DelayedValueCallback(
    private val onResult: SignUpLambda,
    private val valueState: MutableState<String?>
) {
    suspend fun run() {
        delay(300)

        val current = valueState.value ?: ""
        onResult.invoke(Nickname(current))
    }
}
