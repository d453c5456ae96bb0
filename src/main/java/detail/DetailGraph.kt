package detail

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions

/** The character detail route; its character id is read by the screen's view model. */
const val DETAIL_ROUTE = "detail_route/{characterIdArg}"

/** The detail root route: the character list that the details open from. */
const val DETAIL_ROOT_ROUTE = "detail_root_route"

/** Opens the detail of the character [target] (its id). */
fun navigateToDetail(target: String, navController: NavHostController) {
    navController.navigate("detail_route/" + target, null)
}

/** Opens the detail root with [navOptions]. */
fun navigateToDetailRoot(navController: NavHostController, navOptions: NavOptions) {
    navController.navigate(DETAIL_ROOT_ROUTE, navOptions)
}

/**
 * The character detail routes ([DETAIL_ROUTE], [DETAIL_ROOT_ROUTE]); results go to [onResult],
 * [fullScreenEnabled] draws them edge to edge. The character profile screen
 * (app.ui.content.CharacterProfileScreen) does not compile yet, so no route is registered.
 */
@Suppress("UNUSED_PARAMETER")
fun NavGraphBuilder.detailGraph(onResult: (Any?) -> Unit, fullScreenEnabled: Boolean) {
}
