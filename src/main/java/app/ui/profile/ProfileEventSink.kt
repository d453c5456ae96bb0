package app.ui.profile

import androidx.navigation.NavHostController
import app.navigation.Back

/**
 * The results of the profile edit graph's screens ([kind] is the graph's number for the sink: 27
 * for the detail screen's): each goes back one screen in [navController]'s graph, and from its
 * first screen, the summary, leaves the profile edit through [onLeave] with [Back].
 */
class ProfileEventSink(
    private val navController: NavHostController,
    private val kind: Int,
    private val onLeave: (Any?) -> Unit = {},
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        if (navController.previousBackStackEntry != null) navController.popBackStack() else onLeave(Back)
    }
}
