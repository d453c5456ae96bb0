package episodes

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.episode3.EpisodesCollection

/** The episodes route, optionally for one character or at one episode. */
const val EPISODES_ROUTE = "episodes_route?characterIdArg={characterIdArg}&episodeIdArg={episodeIdArg}"

/** Opens the episodes, of the character [characterId] and at the episode [episodeId] when given. */
fun navigateToEpisodes(
    navController: NavHostController,
    characterId: String? = null,
    episodeId: String? = null,
) {
    var route = "episodes_route"
    val args = ArrayList<String>()
    if (characterId != null) args.add("characterIdArg=" + characterId)
    if (episodeId != null) args.add("episodeIdArg=" + episodeId)
    if (args.isNotEmpty()) route += "?" + args.joinToString("&")
    navController.navigate(route, null)
}

/**
 * The episodes route ([EPISODES_ROUTE]): the episodes collection, whose results (close, play an
 * episode) go to [onResult].
 */
fun NavGraphBuilder.episodesGraph(onResult: (Any?) -> Unit) {
    composable(
        route = EPISODES_ROUTE,
        arguments = listOf(
            navArgument("characterIdArg") {
                type = NavType.StringType
                nullable = true
                defaultValue = null
            },
            navArgument("episodeIdArg") {
                type = NavType.StringType
                nullable = true
                defaultValue = null
            },
        ),
    ) {
        EpisodesCollection(onNavigate = onResult)
    }
}
