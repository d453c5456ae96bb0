package account

import androidx.navigation.NavGraphBuilder

/**
 * The account routes ("edit_profile_route", "notifications_route", "profile_following_list_route"
 * that home navigates to); results go to [onResult]. Their screens (app.profile) do not compile
 * yet, so no route is registered.
 */
@Suppress("UNUSED_PARAMETER")
fun NavGraphBuilder.accountGraph(onResult: (Any?) -> Unit) {
}

/**
 * The settings routes ("setting_route" and the routes it opens); results go to [onNavigate]. The
 * settings screen does not compile yet, so no route is registered.
 */
@Suppress("UNUSED_PARAMETER")
fun NavGraphBuilder.settingsGraph(onNavigate: (Any?) -> Unit) {
}

/**
 * The following list route ("profile_following_list_route"); results go to [onResult]. The
 * following screen (app.profile.FollowingScreen) does not compile yet, so no route is registered.
 */
@Suppress("UNUSED_PARAMETER")
fun NavGraphBuilder.followingListGraph(onResult: (Any?) -> Unit) {
}
