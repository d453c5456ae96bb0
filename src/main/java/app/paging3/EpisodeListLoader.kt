/*
 * Keeps a one-based page number and a more-pages flag between calls. peek resets both and fetches
 * page 1, and advance fetches whatever page the last successful response pointed to. hasNext only
 * reports the flag. Each request asks for a page size of 6.
 */
package app.paging3

import com.prinovio.loki.domain.chat.usecase.ChatRoomUseCase
import com.prinovio.loki.domain.contents.model.EpisodesResult
import com.prinovio.loki.domain.contents.usecase.EpisodesUseCase
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import com.prinovio.loki.domain.core.error.model.ServiceError
import app.cursor.ItemCursor

/**
 * Loads episodes page by page through the episodes use case, or through the chat room use case
 * when no episodes use case is given.
 */
class EpisodeListLoader(
    val keyword: String?,
    val filterIds: String?, episodesUseCase: EpisodesUseCase?, chatRoomUseCase: ChatRoomUseCase?
) : ItemCursor {


    /**
     * When both use cases are null, loadPage takes the else branch and every call returns a
     * Failure.
     */
    val useCase:Any? = episodesUseCase ?: chatRoomUseCase
    var nextPage: Int = 1
    var hasMore: Boolean = false
    /**
     * The reset comes first, so a failed first load leaves hasNext false.
     */
    override suspend fun peek(): Any {
        hasMore = false
        nextPage = 1
        return loadPage(nextPage.toString())
    }

    override fun hasNext(): Boolean {
        return hasMore
    }

    private suspend fun loadPage(pageToken: String): Any {
        val result:ServiceResult<*>  = when (useCase ) {
            is EpisodesUseCase ->{
                // A non-null filterIds is sent as a one-element list, and a null one as an empty
                // list.
                useCase.getEpisodes(pageToken,"6",
                            filterIds?.let { listOf(it) } ?: emptyList()
                )
            }

            is ChatRoomUseCase ->{
                useCase.getEpisodes( keyword ?: "", pageToken, "6")

            }
            else -> ServiceResult.Failure(ServiceError.Unknown(Throwable("Use case is null")))
        }
        // On failure, hasMore and nextPage keep their previous values.
        if(result.isSuccess()){
            val response = (result as ServiceResult.Success<*>).data as EpisodesResult
            val pageInfo = response.pageCursor

            hasMore = pageInfo.hasMore
            // The token is parsed as an Int, so a returned "3" makes the next advance request page
            // "3". A null token falls back to page 1.
            nextPage = pageInfo.token?.toInt() ?: 1
        }
        return result
    }
    override suspend fun advance(): Any {
        return loadPage(nextPage.toString())
    }


}
