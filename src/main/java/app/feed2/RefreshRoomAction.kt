/*
 * Unlikes the room locally before calling unlikePost; on Failure it reports the error and calls
 * like to restore the earlier state.
 */
package app.feed2

import com.prinovio.loki.domain.core.ServiceResult

class RefreshRoomAction(private val owner: FeedViewModel, private val roomId: String) {
    suspend operator fun invoke() {
        owner.unlike(roomId)
        val result = owner.postUseCase.unlikePost(roomId)
        if (result is ServiceResult.Failure) {
            owner.setFailure(result)
            owner.like(roomId)
        }
    }
}
