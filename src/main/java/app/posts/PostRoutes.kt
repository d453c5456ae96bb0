package app.posts

import androidx.navigation.NavGraphBuilder
import app.ui.components.ComposeUtils

/**
 * Registers the post routes in [builder] (ComposeUtils.addPostDestination, as the chats tab's
 * graph does); the post screens' results (app.posts.viewmodel.ResultEvent) go to [onResult].
 */
fun registerPostRoutes(builder: NavGraphBuilder, onResult: (Any) -> Unit) =
    ComposeUtils.addPostDestination(builder) { result -> onResult(result!!) }
