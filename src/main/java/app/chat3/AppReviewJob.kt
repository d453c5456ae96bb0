package app.chat3

import com.prinovio.loki.domain.policy.usecase.observeAppReview
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.yield

/**
 * Keeps appReviewDueFlow equal to whether the in-app review prompt is due.
 */
class AppReviewJob(
    private val viewModel: ChatRoomViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Launched from BaseChatViewModel's init: one dispatch lets ChatRoomViewModel finish
        // constructing before its properties are read.
        yield()
        viewModel.appReviewUseCase.observeAppReview().collect { due ->
            viewModel.appReviewDueFlow.value = due
        }
    }
}
