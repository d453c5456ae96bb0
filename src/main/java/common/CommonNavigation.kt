package common

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import detail.navigateToDetail

/** Opens [value] (a url) in the app that the system picks for it. */
fun launchExternal(context: Context, value: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(value)))
}

/** Opens the profile of the character [id]: the character's detail. */
fun navigateToProfile(id: String, navController: NavHostController) {
    navigateToDetail(id, navController)
}

/**
 * The link screen's routes, whose results (linkscreen.LinkScreenResult) go to [onResult].
 * No link screen composable stands in the tree yet, so no route is registered.
 */
@Suppress("UNUSED_PARAMETER")
fun NavGraphBuilder.linkScreenGraph(onResult: (Any?) -> Unit) {
}
