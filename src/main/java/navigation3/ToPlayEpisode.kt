/*
 * Route built from PlayEpisode, carrying the episode and its query parameters to onEvent.
 */
package navigation3

import app.episode.EpisodeQueryParams
import com.prinovio.loki.domain.contents.model.Episode

data class ToPlayEpisode(
    val episode: Episode,
    val episodeQueryParams: EpisodeQueryParams,
): NavigationRoute
