package post

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.posts.viewmodel.ReportScreenDefault
import routes.PostRoute

/**
 * The post route (routes.PostRoute): the post screen (app.posts.viewmodel.ReportScreen), whose
 * results (a route, or "back") go to [onResult]. [fullScreenEnabled] would draw it edge to edge;
 * the screen pads its top bar clear of the status bar.
 */
@Suppress("UNUSED_PARAMETER")
fun NavGraphBuilder.postGraph(onResult: (Any?) -> Unit, fullScreenEnabled: Boolean) {
    composable<PostRoute> {
        ReportScreenDefault { route -> onResult(route) }
    }
}
