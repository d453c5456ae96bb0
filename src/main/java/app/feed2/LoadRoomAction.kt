/*
 * Optimistically clears the room's post flag and calls unBookmarkPost; on Failure it reports the
 * error and sets the flag again.
 */
package app.feed2

import com.prinovio.loki.domain.core.ServiceResult

class LoadRoomAction(private val owner: FeedViewModel, private val roomId: String) {
    suspend operator fun invoke() {
        owner.clearPostFlag(roomId)
        val result = owner.postUseCase.unBookmarkPost(roomId)
        if (result is ServiceResult.Failure) {
            owner.setFailure(result)
            owner.setPostFlagged(roomId)
        }
    }
}
