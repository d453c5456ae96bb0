/*
 * Navigation extensions that act only when the current back-stack entry is RESUMED; a null entry
 * or any other state does nothing.
 */
package lifecycle.state

import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController

fun NavController.resumeIfResumed() {
    if ((this.currentBackStackEntry?.lifecycle?.currentState) == Lifecycle.State.RESUMED) {
        popBackStack()
    }
}

fun NavController.pauseIfResumed() {
    if ((this.currentBackStackEntry?.lifecycle?.currentState) == Lifecycle.State.RESUMED) {
        navigateUp()
    }
}
