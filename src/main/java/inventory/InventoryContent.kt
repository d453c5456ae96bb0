package inventory

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.character.viewmodel.CharacterDetailViewModel
import app.character.viewmodel.InventoryRoute

/**
 * The content of a root graph route, chosen by [kind]; the screen's results go to [onResult].
 * The root graph passes 1, a character's gacha inventory (app.character.viewmodel.InventoryRoute,
 * on the route's characterIdArg); the view model's events (leaving it) go to [onResult] too.
 */
fun InventoryContent(
    onResult: (Any?) -> Unit,
    kind: Int,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    when (kind) {
        1 -> {
            val viewModel: CharacterDetailViewModel = hiltViewModel()
            LaunchedEffect(viewModel) { viewModel.eventBus.events.collect { onResult(it) } }
            InventoryRoute(viewModel, onResult)
        }
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
