/*
 * Suspends for one second without blocking a thread, then invokes the given action.
 */
package app.analytics2

import app.feed.StateAction
import kotlinx.coroutines.delay

suspend fun delayedInvoke(action: StateAction) {
    delay(1000)
    action.invoke()
}
