@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.episode3

import androidx.compose.material3.SheetState

/**
 * Runs the suspending call on [sheetState], then invokes [onDone].
 */
suspend fun awaitThenInvoke(
    sheetState: SheetState,
    onDone: () -> Unit
) {
    // onDone runs only after c() returns normally; if c() throws, onDone is skipped.
    sheetState.hide()
    onDone()
}
