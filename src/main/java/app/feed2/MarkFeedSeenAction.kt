/*
 * Marks the room's post as seen with the SEEN_FEED referer and does not inspect the returned
 * result.
 */
package app.feed2

import com.prinovio.loki.domain.contents.model.SeenReferer

class MarkFeedSeenAction(private val owner: FeedViewModel, private val roomId: String) {
    suspend operator fun invoke() {
        val referer = SeenReferer.SEEN_FEED
        owner.postUseCase.seenPost(
            referer,
            roomId
        )
    }
}
