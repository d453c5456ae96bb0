package collection

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.actions.GachaCollectionScreen

/**
 * The content of a root graph route, chosen by [kind]; the screen's results go to [onResult].
 * The root graph passes 1, the gacha collection ([GachaCollectionScreen], over its view model from
 * the app's graph).
 */
fun CollectionContent(
    onResult: (Any?) -> Unit,
    kind: Int,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    when (kind) {
        1 -> GachaCollectionScreen(onResult, hiltViewModel())
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
