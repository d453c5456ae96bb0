package navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.compose.CharacterTabContent
import app.onboarding.nav.InviteNavResultHandler
import app.feed2.FeedScreen
import app.profile.MyProfileNavResults
import app.profile.MyProfileScreen
import feature.gacha.ui.GachaUiUtils

/**
 * The content of the character and profile tabs of the home tab graph, by the numbers that
 * [NavHostContentBuilder] gives them: 28 is the character tab, whose requests go to the
 * [ActionHandler] in [captured]; 2 is the profile tab, whose events go to the
 * [NavHostContentBuilder] in [captured] (the first commit's [MyProfileScreen]).
 */
class HomeTabContent(
    private val captured: Any?,
    private val variant: Int,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        when (variant) {
            28 -> CharacterTabContent(captured as ActionHandler, 27).invoke(scope, entry, composer, changed)
            2 -> composer.show { MyProfileScreen(MyProfileNavResults(captured as NavHostContentBuilder)) }
            else -> Unit
        }
    }
}

/**
 * The content of the feed (3), chats (1) and gacha (4) tabs of the home tab graph, whose requests
 * go to [resultHandler]. The feed tab shows [FeedScreen]; the chats tab its own graph ([ChatsTab]); the gacha
 * tab shows the first commit's gacha home (feature.gacha.ui.GachaUiUtils), as
 * app.onboarding.nav.NavigationAction does.
 */
class OtherTabContent(
    private val kind: Int,
    private val resultHandler: ActivityResultHandler,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        when (kind) {
            1 -> composer.show { ChatsTab(resultHandler) }
            3 -> composer.show { FeedScreen(navController = { action -> resultHandler(action) }) }
            4 -> composer.show { GachaUiUtils.GachaHomeScreen(resultHandler) }
            else -> Unit
        }
    }
}

/**
 * The chats tab: its own graph, starting at the chat list (app.character.screen.ChatScreenWithDialog),
 * as the tab's result handler (InviteNavResultHandler, mode 1) builds it; requests that leave the
 * tab go to [resultHandler].
 */
@Composable
private fun ChatsTab(resultHandler: ActivityResultHandler) {
    val navController = rememberNavController()
    // Like the other tabs, a popped screen leaves without an exit animation.
    NavHost(
        navController = navController,
        startDestination = "chats_route",
        popExitTransition = { ExitTransition.None },
    ) {
        InviteNavResultHandler({ action -> resultHandler(action) }, navController, 1).invoke(this)
    }
}

/** Runs [content] with this composer, as a composable lambda's compiled type takes it. */
@Suppress("UNCHECKED_CAST")
private fun Composer.show(content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(this, 0)
