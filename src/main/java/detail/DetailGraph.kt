package detail

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import app.ui.content.CharacterProfileScreen

/**
 * The character detail route; its character id is read by the screen's view model
 * (app.profile2.CharacterProfileViewModel reads characterProfileIdArg).
 */
const val DETAIL_ROUTE = "detail_route/{characterProfileIdArg}"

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
 * The character detail route [DETAIL_ROUTE]: a character's profile
 * ([CharacterProfileScreen]), whose requests (app.ui.content.Navigation) go to [onResult].
 * [fullScreenEnabled] would draw it edge to edge; the profile pads itself clear of the system
 * bars. [DETAIL_ROOT_ROUTE] has no screen in the tree and stays unregistered.
 */
@Suppress("UNUSED_PARAMETER")
fun NavGraphBuilder.detailGraph(onResult: (Any?) -> Unit, fullScreenEnabled: Boolean) {
    composable(DETAIL_ROUTE) {
        CharacterProfileScreen(onNavigate = onResult)
    }
}
