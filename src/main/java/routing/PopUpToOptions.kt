package routing

import androidx.navigation.NavOptions
import androidx.navigation.navOptions

/**
 * Options that pop the back stack up to the destination [destinationId] (kept), and open the new
 * route once.
 */
fun popUpToOptions(destinationId: Int): NavOptions = navOptions {
    popUpTo(destinationId)
    launchSingleTop = true
}
