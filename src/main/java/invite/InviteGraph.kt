package invite

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import dailybonus.Screen

/** The invite route, which home and onboarding navigate to. */
const val INVITE_FRIENDS_ROUTE = "invite_friends_nav_route"

/**
 * The invite route ([INVITE_FRIENDS_ROUTE]): the invite-friends screen, whose results go to
 * [onResult] (its back press goes through the activity).
 */
fun NavGraphBuilder.inviteGraph(onResult: (Any?) -> Unit) {
    composable(INVITE_FRIENDS_ROUTE) {
        Screen(onResult)
    }
}
