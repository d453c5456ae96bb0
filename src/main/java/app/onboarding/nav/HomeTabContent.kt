package app.onboarding.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.alarm2.chatsRoute
import app.navigation5.registerNavGraphs
import feature.gacha.ui.GachaUiUtils
import navigation2.ActivityResultHandler

/**
 * The content of a home tab destination: [kind] 1 is the chats tab, 3 the feed tab and 4 the gacha
 * tab. Each tab hosts its own graph and hands the requests that leave it to [resultHandler].
 */
fun NavigationAction(kind: Int, resultHandler: ActivityResultHandler): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { _ ->
        when (kind) {
            1 -> chatsRoute(resultHandler)
            3 -> FeedTab(resultHandler)
            else -> GachaUiUtils.GachaHomeScreen(resultHandler)
        }
    }

/** The feed tab: its own graph, starting at the feed, with the character and post screens. */
@Composable
private fun FeedTab(resultHandler: ActivityResultHandler) {
    val navController = rememberNavController()
    // Like the other tabs, a popped screen leaves without an exit animation.
    NavHost(
        navController = navController,
        startDestination = "feed_route",
        popExitTransition = { ExitTransition.None },
    ) {
        registerNavGraphs(navController) { action -> resultHandler(action) }
    }
}
