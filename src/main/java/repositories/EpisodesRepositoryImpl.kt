package repositories

import app.network.unwrap
import com.prinovio.loki.data.core.network.EpisodesApi
import com.prinovio.loki.domain.contents.model.CharactersResult
import com.prinovio.loki.domain.contents.model.EpisodesResult
import com.prinovio.loki.domain.contents.repository.EpisodesRepository
import com.prinovio.loki.domain.core.Completion

/**
 * The user's episodes on the server: pages of episodes and of the characters that have them, one
 * episode's page, and marking an episode seen or completed.
 */
class EpisodesRepositoryImpl(private val api: EpisodesApi) : EpisodesRepository {

    /** [after] is the page to read; [filter] limits the page to those character ids. */
    override suspend fun fetchEpisodesPage(contentsId: String, after: String?, filter: List<String>?): EpisodesResult =
        api.getEpisodes(contentsId, after, filter?.toTypedArray()).unwrap().toDomain()

    override suspend fun getEpisodeCharacters(after: String?, episodeId: String): CharactersResult =
        api.getCharactersWithEpisode(after, null).unwrap().toDomain()

    override suspend fun fetchEpisode(episodeId: String): String =
        api.getEpisode(episodeId).unwrap().toDomain()

    override suspend fun markEpisodeSeen(episodeId: String): Completion =
        api.postEpisodeSeen(episodeId).unwrap().toDomain()

    override suspend fun markEpisodeCompleted(episodeId: String): Completion =
        api.postEpisodeCompleted(episodeId).unwrap().toDomain()
}
