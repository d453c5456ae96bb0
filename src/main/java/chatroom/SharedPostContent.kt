package chatroom

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * The content of a root graph route, chosen by [kind]; the screen's results go to [onResult].
 * The root graph passes 0, the posts shared in a chat room; no shared post screen
 * compiles yet, so every kind throws.
 */
fun SharedPostContent(
    onResult: (Any?) -> Unit,
    kind: Int,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    throw IllegalArgumentException("Unknown kind $kind")
}
