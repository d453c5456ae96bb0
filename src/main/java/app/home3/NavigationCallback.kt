/*
 * Two callback objects that pass navigation to the host and clear the home view model's state;
 * they differ in the order of these steps.
 */
package app.home3

import android.net.Uri
import app.navigation4.NavigationAction
import navigation2.NavigateDeepLink

class NavigationCallback(
    private val navController: (Any?) -> Unit,
    private val viewModel: HomeViewModel
) : (NavigationAction) -> Unit {
    /**
     * The navigation goes out first, and the view model is cleared afterwards.
     */
    override fun invoke(nav: NavigationAction) {
        navController(nav)
        viewModel.clearAll()
    }
}

class DeepLinkCallback(
    private val viewModel: HomeViewModel,
    private val navController: (Any?) -> Unit
) : (Uri) -> Unit {
    /**
     * Here the state is cleared before the deep link is passed on, wrapped in NavigateDeepLink.
     */
    override fun invoke(scheme: Uri) {
        viewModel.clearAll()
        navController(NavigateDeepLink(scheme))
    }
}
