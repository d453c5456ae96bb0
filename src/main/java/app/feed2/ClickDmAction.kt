package app.feed2

import feed.CaptionSent
import com.prinovio.loki.domain.core.ServiceResult

/**
 * Opens a chat with the author of a post: the server answers with the chat room made for the
 * post's caption, which the screen is sent to.
 */
class ClickDmAction(private val owner: FeedViewModel, private val postId: String) {
    suspend operator fun invoke() {
        when (val result = owner.postUseCase.postCaption(postId)) {
            is ServiceResult.Success -> owner.setSuccess(CaptionSent(chatRoomId = result.data.chatRoomId))
            is ServiceResult.Failure -> owner.setFailure(result)
            ServiceResult.Loading -> Unit
        }
    }
}
