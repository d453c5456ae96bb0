package app.onboarding.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.character.screen.ChatScreenWithDialog

/**
 * The content of the chats tab's start route ("chats_route"): the chat list
 * ([ChatScreenWithDialog]), whose requests go to [callbacks]; [variant] is the number the graph
 * creates it with.
 */
class ChatsRouteContent(
    private val variant: Int,
    private val callbacks: InviteNavResultHandler,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { ChatScreenWithDialog(callbacks) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
