package navigator

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import navigation2.Destination

/**
 * Opens a home tab. A tab chosen by the user keeps and restores each tab's back stack; a tab
 * opened by a router (a link or a restored result) starts fresh.
 */
fun navigateToDestination(navController: NavController, isFromRouter: Boolean, destination: Destination) {
    navController.navigate(destination.route) {
        popUpTo(navController.graph.findStartDestination().id) {
            saveState = !isFromRouter
        }
        launchSingleTop = true
        restoreState = !isFromRouter
    }
}
