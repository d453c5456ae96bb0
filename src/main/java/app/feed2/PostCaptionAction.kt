package app.feed2

import app.event3.CaptionSent
import app.events.ActionDone
import app.events.DefaultState
import app.events.ActionPending
import com.prinovio.loki.domain.contents.model.PostCaptionResult
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess

@Suppress("UNCHECKED_CAST")
class PostCaptionAction(private val owner: FeedViewModel, private val roomId: String) {
    suspend operator fun invoke() {
        // Throws ClassCastException unless the current state is a DefaultState.
        val uiState = owner.uiState.value as DefaultState
        // Skip while a caption request is pending, so the caption is not posted twice
        if (uiState.actionState == ActionPending) {
            return
        }
        // ActionPending is set before the request, so a repeat call while it runs returns early above.
        owner.setState(ActionPending)
        val result = owner.postUseCase.postCaption(roomId)
        if (result.isSuccess()) {
            // Throws if a successful result does not hold a PostCaptionResult.
            val captionResult = (result as ServiceResult.Success<*>).data as PostCaptionResult
            owner.setState(ActionDone(CaptionSent(captionResult.chatRoomId)))
        }
        if (result is ServiceResult.Failure) {
            owner.setFailure(result)
        }
    }
}
