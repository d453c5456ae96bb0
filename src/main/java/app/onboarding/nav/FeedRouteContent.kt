package app.onboarding.nav

import androidx.compose.runtime.Composable
import app.feed2.FeedScreen

/** The feed screen; its requests go to [onNavigationAction]. */
@Composable
fun FeedRouteContent(onNavigationAction: (app.navigation5.NavigationAction) -> Unit) {
    FeedScreen(navController = { action -> onNavigationAction(action as app.navigation5.NavigationAction) })
}
