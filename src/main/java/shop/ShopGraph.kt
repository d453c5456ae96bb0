package shop

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

/** The shop route. */
const val SHOP_ROUTE = "shop_route"

/** Opens the shop once (a copy already on top is kept). */
fun navigateToShop(navController: NavHostController) {
    navController.navigate(SHOP_ROUTE) { launchSingleTop = true }
}

/**
 * The shop routes ([SHOP_ROUTE]); results go to [onResult]. No shop screen composable compiles
 * yet, so no route is registered.
 */
@Suppress("UNUSED_PARAMETER")
fun NavGraphBuilder.shopGraph(onResult: (Any?) -> Unit) {
}
