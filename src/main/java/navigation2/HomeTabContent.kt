package navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.Composable
import app.compose.CharacterTabContent
import app.compose.ChatsTabScreen
import app.compose.ProfileTabScreen
import app.feed2.FeedScreen
import feature.gacha.ui.GachaUiUtils

/**
 * The content of the character and profile tabs of the home tab graph, by the numbers that
 * [NavHostContentBuilder] gives them: 28 is the character tab, whose requests go to the
 * [ActionHandler] in [captured]; 2 is the profile tab, whose events go to the
 * [NavHostContentBuilder] in [captured]. The profile tab shows [ProfileTabScreen] while its own
 * screen (app.profile.MyProfileScreen) is not in the build.
 */
class HomeTabContent(
    private val captured: Any?,
    private val variant: Int,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        when (variant) {
            28 -> CharacterTabContent(captured as ActionHandler, 27).invoke(scope, entry, composer, changed)
            2 -> composer.show { ProfileTabScreen() }
            else -> Unit
        }
    }
}

/**
 * The content of the feed (3), chats (1) and gacha (4) tabs of the home tab graph, whose requests
 * go to [resultHandler]. The feed tab shows [FeedScreen]; the chats tab shows [ChatsTabScreen]
 * while its own screen (app.character.screen.ChatScreenWithDialog) is not in the build; the gacha
 * tab shows the first commit's gacha home (feature.gacha.ui.GachaUiUtils), as
 * app.onboarding.nav.NavigationAction does.
 */
class OtherTabContent(
    private val kind: Int,
    private val resultHandler: ActivityResultHandler,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        when (kind) {
            1 -> composer.show { ChatsTabScreen() }
            3 -> composer.show { FeedScreen(navController = { action -> resultHandler(action) }) }
            4 -> composer.show { GachaUiUtils.GachaHomeScreen(resultHandler) }
            else -> Unit
        }
    }
}

/** Runs [content] with this composer, as a composable lambda's compiled type takes it. */
@Suppress("UNCHECKED_CAST")
private fun Composer.show(content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(this, 0)
