package app.content

import com.prinovio.loki.domain.contents.usecase.EpisodesUseCaseImpl

/**
 * Reports the episode as completed.
 */
internal suspend fun EpisodesUseCaseImpl.refreshEpisode(episodeId: String) {
    // Forwards the id unchanged; no result is checked or returned here.
    postEpisodeCompleted(episodeId)
}
