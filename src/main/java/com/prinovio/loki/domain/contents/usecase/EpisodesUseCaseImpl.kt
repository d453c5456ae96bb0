/*
 * Adapts the episode repository to ServiceResult for paging episodes, paging the characters of an
 * episode, looking up an episode, and recording seen or completed progress. Each method makes one
 * repository call. A returned value is wrapped in Success, and errorHandler turns any Throwable
 * into Failure, so no exception reaches the caller. The methods keep no state and need no call
 * order.
 */
package com.prinovio.loki.domain.contents.usecase

import com.prinovio.loki.domain.contents.repository.EpisodesRepository
import com.prinovio.loki.domain.contents.model.CharactersResult
import com.prinovio.loki.domain.contents.model.EpisodesResult
import com.prinovio.loki.domain.core.Completion
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.handler.ErrorHandler

class EpisodesUseCaseImpl(
    private val api: EpisodesRepository,
    private val errorHandler: ErrorHandler
) : EpisodesUseCase {

    /**
     * The after and filter arguments pass through unchanged, including null, so paging and
     * filtering are decided by the repository.
     */
    override suspend fun getEpisodes(
        contentsId: String,
        after: String?,
        filter: List<String>?
    ): ServiceResult<EpisodesResult> {
        return try {
            val response = api.fetchEpisodesPage(contentsId, after, filter)

            ServiceResult.Success(response)
        } catch (t: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(t))
        }
    }

    suspend fun getCharactersWithEpisode(after: String?, episodeId: String?): ServiceResult<CharactersResult> {
        return try {
            val result = api.getEpisodeCharacters(after, episodeId)

            ServiceResult.Success(result)
        } catch (t: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(t))
        }
    }

    /**
     * The String that fetchEpisode returns is wrapped as is, with no check that it is non-empty.
     */
    suspend fun getEpisodeId(episodeId: String): ServiceResult<String> {
        return try {
            val meta = api.fetchEpisode(episodeId)

            ServiceResult.Success(meta)
        } catch (t: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(t))
        }
    }

    suspend fun postEpisodeSeen(episodeId: String): ServiceResult<Completion> {
        return try {
            val result = api.markEpisodeSeen(episodeId)

            ServiceResult.Success(result)
        } catch (t: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(t))
        }
    }

    /**
     * This call is independent of postEpisodeSeen, so marking an episode completed does not also
     * mark it seen.
     */
    suspend fun postEpisodeCompleted(episodeId: String): ServiceResult<Completion> {
        return try {
            val result = api.markEpisodeCompleted(episodeId)

            ServiceResult.Success(result)
        } catch (t: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(t))
        }
    }

}
