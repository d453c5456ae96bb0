package shop

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import elralin.ElraLinScreen

/** The shop route. */
const val SHOP_ROUTE = "shop_route"

/** Opens the shop once (a copy already on top is kept). */
fun navigateToShop(navController: NavHostController) {
    navController.navigate(SHOP_ROUTE) { launchSingleTop = true }
}

/** The shop route ([SHOP_ROUTE]): the gem store, whose results go to [onResult]. */
fun NavGraphBuilder.shopGraph(onResult: (Any?) -> Unit) {
    composable(SHOP_ROUTE) {
        ElraLinScreen(onResult)
    }
}
