package feed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.feed2.FeedViewModel

/**
 * The feed ([app.feed2.FeedScreen]), whose requests go to [onNavigate]; a null [modifier] or
 * [viewModel] takes the screen's default.
 */
@Composable
fun FeedScreen(onNavigate: (Any) -> Unit, modifier: Modifier?, viewModel: FeedViewModel?) {
    val navController: (Any?) -> Unit = { request -> request?.let(onNavigate) }
    if (viewModel == null) {
        app.feed2.FeedScreen(modifier ?: Modifier, navController)
    } else {
        app.feed2.FeedScreen(modifier ?: Modifier, navController, viewModel)
    }
}
