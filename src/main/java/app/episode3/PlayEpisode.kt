/*
 * Episode intent that carries an episode with its query parameters.
 */
package app.episode3

import app.episode.EpisodeQueryParams
import com.prinovio.loki.domain.contents.model.Episode

data class PlayEpisode(
    val episode: Episode,
    val episodeQueryParams: EpisodeQueryParams,
) : EpisodeIntent
