package app.comments2

import app.events.ActionDone
import app.social.moderation.UserBlocked
import com.prinovio.loki.domain.core.isSuccess
import kotlinx.coroutines.flow.update

// Blocks the user and, on success, reports the finished action.
internal suspend fun completeComment(
    viewModel: CommentsViewModel,
    userId: String,
    userName: String
) {
    // A failed block publishes no action, so no UserBlocked event is reported.
    if (viewModel.postCommentsUseCase.blockUser(userId).isSuccess) {
        viewModel.action.update { ActionDone(UserBlocked(userName)) }
    }
}
