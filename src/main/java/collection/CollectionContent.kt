package collection

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * The content of a root graph route, chosen by [kind]; the screen's results go to [onResult].
 * The root graph passes 1, the gacha collection (app.actions.GachaCollectionScreen),
 * which does not compile yet, so every kind throws.
 */
fun CollectionContent(
    onResult: (Any?) -> Unit,
    kind: Int,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    throw IllegalArgumentException("Unknown kind $kind")
}
