package app.home3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.navigation.NavHostController as K_2
import navigation2.Destination
import navigator.navigateToDestination

/** Navigates to [destination] and blocks further tab navigation until the debounce delay has passed. */
internal fun navigateToTab(
    scope: CoroutineScope,
    navController: K_2,
    isFromRouter: Boolean,
    destination: Destination,
    navigationAllowed: MutableState<Boolean>,
): () -> Unit = {
    navigationAllowed.value = false
    scope.launch {
        // The lock is set before navigating. Re-enabling runs in scope, so if that scope is
        // cancelled first, navigationAllowed stays false.
        enableNavigationAfterDelay(navigationAllowed)
    }
    navigateToDestination(navController, isFromRouter, destination)
}
