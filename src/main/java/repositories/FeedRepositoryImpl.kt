package repositories

import app.network.unwrap
import com.prinovio.loki.data.core.network.PostsApi
import com.prinovio.loki.domain.contents.model.FeedResult
import com.prinovio.loki.domain.contents.repository.FeedRepository

/** The feed's pages, read from [PostsApi]. */
class FeedRepositoryImpl(private val api: PostsApi) : FeedRepository {

    /** [category] and [cursor] are sent as the page query's page and items. */
    override suspend fun fetchFeeds(category: String?, cursor: String?): FeedResult =
        api.getFeeds(category, cursor).unwrap().toDomain()
}
