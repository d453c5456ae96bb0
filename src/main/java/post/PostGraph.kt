package post

import androidx.navigation.NavGraphBuilder

/**
 * The post routes (routes.PostRoute); results go to [onResult], [fullScreenEnabled] draws them
 * edge to edge. No post screen composable compiles yet, so no route is registered.
 */
@Suppress("UNUSED_PARAMETER")
fun NavGraphBuilder.postGraph(onResult: (Any?) -> Unit, fullScreenEnabled: Boolean) {
}
