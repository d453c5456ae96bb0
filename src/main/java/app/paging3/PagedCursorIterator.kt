/*
 * Serves two roles that share the hasMore and nextPage fields, and the constructor used decides
 * which role applies. As a cursor, peek resets to page 1 and loads the first page, advance loads
 * the page saved from the last successful response, and hasNext returns hasMore. As an animation
 * listener, hasMore records cancellation and nextPage holds the visibility applied when the
 * animation ends.
 */
package app.paging3

import android.view.View
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.appcompat.widget.ActionBarContextView
import app.cursor.ItemCursor
import com.prinovio.loki.domain.contents.model.CharactersResult
import com.prinovio.loki.domain.contents.model.FeedResult
import com.prinovio.loki.domain.contents.usecase.CharactersUseCaseImpl
import com.prinovio.loki.domain.contents.usecase.EpisodesUseCaseImpl
import com.prinovio.loki.domain.contents.usecase.FeedUseCaseImpl
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import com.prinovio.loki.domain.monetize.model.CoinHistoryResult
import com.prinovio.loki.domain.monetize.usecase.CoinsUseCaseImpl

/**
 * Pages through episodes (0), coin history (3), recommended characters (4) or the feed (any other type).
 * Type 2 is the visibility animation listener of an [ActionBarContextView]; there [hasMore] holds the
 * canceled flag and [nextPage] the final visibility.
 */
class PagedCursorIterator : ItemCursor, ViewPropertyAnimatorListener {

    val queryType: Int

    var client: Any? = null

    var hasMore: Boolean = false

    var nextPage: Int = 0

    constructor() {
        // Query type 1 has no branch of its own, so loadPage sends it to the feed branch.
        queryType = 1
    }

    constructor(client: Any?, queryType: Int) {
        this.queryType = queryType
        this.client = client
        nextPage = 1
    }

    /**
     * nextPage is left at 0, which equals View.VISIBLE, so the end visibility stays visible until
     * nextPage is set.
     */
    constructor(client: ActionBarContextView) {
        queryType = 2
        this.client = client
        hasMore = false
    }

    override suspend fun peek(): Any {
        hasMore = false
        nextPage = 1
        return loadPage(firstPage = true)
    }

    override suspend fun advance(): Any {
        return loadPage(firstPage = false)
    }

    override fun hasNext(): Boolean {
        return hasMore
    }

    override fun onAnimationCancel(view: View) {
        hasMore = true
    }

    /**
     * Shows the view as soon as the animation starts and clears any earlier cancel flag.
     */
    override fun onAnimationStart(view: View) {
        (client as ActionBarContextView).visibility = View.VISIBLE
        hasMore = false
    }

    override fun onAnimationEnd(view: View) {
        // After a cancel, the listener stays attached and the visibility is left unchanged.
        if (hasMore) return
        val view = client as ActionBarContextView
        view.animate().setListener(null)
        view.visibility = nextPage
    }

    private suspend fun loadPage(firstPage: Boolean): Any {
        // For type 4, the first page ignores this token and sends null instead.
        val pageToken = nextPage.toString()
        val result: ServiceResult<*> = when (queryType) {
            // Page sizes are 10 for coin history, 6 for episodes, 20 for the feed, and 20 then 9
            // for recommended characters.
            3 -> (client as CoinsUseCaseImpl).getCoinHistory(pageToken, "10")
            0 -> (client as EpisodesUseCaseImpl).getCharactersWithEpisode(pageToken, "6")
            // The first page is requested without a page token and with a larger size
            4 -> if (firstPage) {
                (client as CharactersUseCaseImpl).getRecommendedCharacters(null, "20")
            } else {
                (client as CharactersUseCaseImpl).getRecommendedCharacters(pageToken, "9")
            }
            else -> (client as FeedUseCaseImpl).getFeed(pageToken, "20")
        }
        if (result.isSuccess()) {
            // Extract updated cursor info from the result
            val data = (result as ServiceResult.Success<*>).data
            val pageInfo = when (queryType) {
                3 -> (data as CoinHistoryResult).pageCursor
                // Both types 0 and 4 return CharactersResult, so they share one cast.
                0, 4 -> (data as CharactersResult).pageCursor
                else -> (data as FeedResult).pageCursor
            }
            hasMore = pageInfo.hasMore
            // A null token resets nextPage to 1.
            nextPage = pageInfo.token?.toInt() ?: 1
        }
        return result
    }

}
