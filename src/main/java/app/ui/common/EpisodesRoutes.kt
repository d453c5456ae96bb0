package app.ui.common

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import episodes.episodesGraph

/**
 * Registers the episodes route in [builder] (episodes.episodesGraph); the episodes screen's
 * results (app.episode3.EpisodeIntent) go to [onResult].
 */
fun registerEpisodesRoutes(builder: NavGraphBuilder, onResult: (Any) -> Unit) =
    builder.episodesGraph { result -> onResult(result!!) }

/** Opens the episodes, of the character [characterId] when given (episodes.navigateToEpisodes). */
fun navigateToEpisodes(navController: NavHostController, characterId: String? = null) =
    episodes.navigateToEpisodes(navController, characterId = characterId)
