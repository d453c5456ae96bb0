package app.effect

import app.episode.EpisodeQueryParams
import app.events.Action
import com.prinovio.loki.domain.contents.model.Episode

/**
 * Open the player of this episode with these query parameters.
 */
data class NavigateToEpisode(val episode: Episode, val params: EpisodeQueryParams) : Action
