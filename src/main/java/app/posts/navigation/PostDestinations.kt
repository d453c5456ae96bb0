package app.posts.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.navigation3.ToNestedCharacterPost
import app.posts.viewmodel.ReportScreenDefault
import app.posts.viewmodel.ResultEvent
import app.posts.viewmodel.ToCharacterProfile
import post.postGraph

/** The post route (routes.PostRoute, post.postGraph, edge to edge); its results go to [onResult]. */
fun NavGraphBuilder.addFeatureDestinations(onResult: (ResultEvent) -> Unit) =
    postGraph(postResults(onResult), true)

/**
 * The nested post route ([ToNestedCharacterPost], which the character profile's post feed opens):
 * the post screen, whose results go to [onResult].
 */
fun NavGraphBuilder.addDiscoverDestinations(onResult: (ResultEvent) -> Unit) {
    composable<ToNestedCharacterPost> {
        ReportScreenDefault(postResults(onResult))
    }
}

/** The post screen's results ("back", or "detail_route/<character id>") as [ResultEvent] values. */
private fun postResults(onResult: (ResultEvent) -> Unit): (Any?) -> Unit = { route ->
    when {
        route == "back" -> onResult(ResultEvent.Back)
        route is String && route.startsWith("detail_route/") ->
            onResult(ToCharacterProfile(route.removePrefix("detail_route/")))
        else -> throw IllegalArgumentException("Unknown post result $route")
    }
}
