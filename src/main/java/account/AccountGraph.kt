package account

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.navigation.Back
import app.profile.FollowingScreen
import app.ui.profile.ProfileEventSink
import app.ui.profile.ProfileNavGraph
import app.ui3.SettingsUiHelpers
import app.ui5.SettingsNavHost

/**
 * The account routes that home navigates to: "edit_profile_route", the profile edit graph
 * ([ProfileNavGraph], from its summary, in a NavHost of its own), which it leaves with [Back] to
 * [onResult]; and "notifications_route", with [NotificationsRouteScreen], whose links go to [onResult].
 */
fun NavGraphBuilder.accountGraph(onResult: (Any?) -> Unit) {
    composable("edit_profile_route") {
        val navController = rememberNavController()
        NavHost(navController, "edit_summary_route") {
            ProfileNavGraph(ProfileEventSink(navController, 0, onResult), navController, 0).invoke(this)
        }
    }
    composable("notifications_route") { NotificationsRouteScreen(onResult) }
}

/**
 * The settings route ("setting_route"): the settings' own NavHost ([SettingsNavHost]), from its
 * home; results that leave the settings (back, logout, account deletion) go to [onNavigate]. And
 * the passcode lock's unlock route ("unlock_route", opened by settings.AppLock), whose unlock
 * closes it through [onNavigate].
 */
fun NavGraphBuilder.settingsGraph(onNavigate: (Any?) -> Unit) {
    composable("setting_route") { SettingsNavHost(rememberNavController(), onNavigate) }
    composable("unlock_route") { SettingsUiHelpers.ViewModelScreen(onNavigate) }
}

/**
 * The following list route ("profile_following_list_route"), with the first commit's
 * [FollowingScreen]; its back goes to [onResult] as [Back], and a row's character as ToCharacterProfile.
 */
fun NavGraphBuilder.followingListGraph(onResult: (Any?) -> Unit) {
    composable("profile_following_list_route") { FollowingScreen(navigateBack = { onResult(Back) }, onNavResult = onResult) }
}
