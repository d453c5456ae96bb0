/*
 * Sends a report for the room's post, passing the extra value along, and publishes SubmitCompleted
 * on success or the Failure on failure. Nothing changes locally before the request, so there is
 * nothing to restore.
 */
package app.feed2

import app.event3.SubmitCompleted
import com.prinovio.loki.domain.core.Completion
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess

@Suppress("UNCHECKED_CAST")
class SubmitCompletionAction(
    private val owner: FeedViewModel,
    private val roomId: String,
    private val extra: String
) {
    suspend operator fun invoke() {
        val result = owner.postUseCase.reportPost(
            roomId,
            extra
        )
        if (result.isSuccess) {
            (result as ServiceResult.Success<*>).data as Completion
            owner.setSuccess(SubmitCompleted)
        }
        if (result is ServiceResult.Failure) {
            owner.setFailure(result)
        }
    }
}
