package app.home3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Tab taps are locked out for 350 ms after each navigation.
 */
private const val TabNavigationDebounceMillis = 350L

/** Allows tab navigation again once the debounce delay has passed. */
internal suspend fun enableNavigationAfterDelay(navigationAllowed: MutableState<Boolean>) {
    delay(TabNavigationDebounceMillis)
    navigationAllowed.value = true
}
