/*
 * Same as RevealAfterDelay but waits 700 ms; a cancelled wait leaves the state untouched.
 */
package app.gacha.ui2

import kotlinx.coroutines.delay

suspend fun RevealAfterShortDelay(visibleState: androidx.compose.runtime.MutableState<Boolean>) {
    delay(700)
    visibleState.value = true
}
