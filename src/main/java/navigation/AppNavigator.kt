package navigation

import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import main.navigateToMain

/**
 * The app shell's navigator over the root [navController], built anew whenever [state] (whether a
 * session is saved) changes. A saved session found on the login opens home; a session that ends
 * (removed, or refused by the server) leaves for the login. The navigation runs in
 * [coroutineScope], once the navigation graph is set.
 */
class AppNavigator(val navController: NavHostController, coroutineScope: CoroutineScope, state: Boolean) {
    init {
        coroutineScope.launch {
            val route = navController.currentDestination?.route
            if (state && route == "login_route") {
                navigateToMain(navController)
            } else if (!state && route != null && route != "login_route") {
                navController.navigate("login_route") { popUpTo(navController.graph.id) { inclusive = true } }
            }
        }
    }
}
