/*
 * Host event carrying an episode and query params chosen for playback.
 */
package app.navigation

import com.prinovio.loki.domain.contents.model.Episode
import app.episode.EpisodeQueryParams

data class ToPlayEpisode(val episode: Episode, val episodeQueryParams: EpisodeQueryParams) : TtsAudioContinuation
