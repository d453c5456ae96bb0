package app.episode3

import R.N1

/**
 * Runs the suspending call on [sheetState], then invokes [onDone].
 */
suspend fun awaitThenInvoke(
    sheetState: N1,
    onDone: () -> Unit
) {
    // onDone runs only after c() returns normally; if c() throws, onDone is skipped.
    sheetState.c()
    onDone()
}
