/*
 * Navigation action that carries an episode and its query parameters, built from a
 * PlayEpisodeRoute.
 */
package navigation2

import app.episode.EpisodeQueryParams
import com.prinovio.loki.domain.contents.model.Episode

data class ToPlayEpisode(val episode: Episode, val episodeQueryParams: EpisodeQueryParams) : NavigationAction
