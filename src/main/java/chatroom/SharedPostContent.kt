package chatroom

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.ui2.ChatContent

/**
 * The content of a root graph route, chosen by [kind]; the screen's results go to [onResult].
 * The root graph passes 0, the posts shared in a chat room ([ChatContent], over its view model
 * from the app's graph; the room's id comes from the route).
 */
fun SharedPostContent(
    onResult: (Any?) -> Unit,
    kind: Int,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    when (kind) {
        0 -> ChatContent(onResult, hiltViewModel())
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
