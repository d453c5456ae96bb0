package chatroom

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.ui2.HistoryRoute

/**
 * The content of the energy history route, chosen by [kind]: 0 is a character's energy history
 * (the character id comes from the route, read by the screen's view model). Results go to
 * [onResult].
 */
fun EnergyHistoryContent(
    onResult: (Any?) -> Unit,
    kind: Int,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    when (kind) {
        0 -> HistoryRoute(onResult)
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
