package account

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.character.ui2.GemHistoryRoute
import app.navigation.Back
import app.profile.FollowingScreen

/**
 * The account routes ("edit_profile_route", "notifications_route", "profile_following_list_route"
 * that home navigates to); results go to [onResult]. Their screens (app.profile) do not compile
 * yet, so only "notifications_route" is registered, with [NotificationsRouteScreen].
 */
@Suppress("UNUSED_PARAMETER")
fun NavGraphBuilder.accountGraph(onResult: (Any?) -> Unit) {
    composable("notifications_route") { NotificationsRouteScreen() }
}

/**
 * The settings routes ("setting_route" and the routes it opens); results go to [onNavigate]. The
 * settings screen does not compile yet, so "setting_route" shows [SettingsRouteScreen];
 * "gem_history_route" (its "Transaction history") shows the gem history ([GemHistoryRoute]).
 */
fun NavGraphBuilder.settingsGraph(onNavigate: (Any?) -> Unit) {
    composable("setting_route") { SettingsRouteScreen(onNavigate) }
    composable("gem_history_route") { GemHistoryRoute(onNavigate) }
}

/**
 * The following list route ("profile_following_list_route"), with the first commit's
 * [FollowingScreen]; its back goes to [onResult] as [Back].
 */
fun NavGraphBuilder.followingListGraph(onResult: (Any?) -> Unit) {
    composable("profile_following_list_route") { FollowingScreen(navigateBack = { onResult(Back) }) }
}
