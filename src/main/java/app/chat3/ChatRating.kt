package app.chat3

import androidx.lifecycle.viewModelScope
import app.chat.EvaluationLabelModel
import app.chat.flow.MappingCollector
import com.prinovio.loki.domain.policy.usecase.EnumsUseCaseImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * The rating sheet's work for [ChatHostViewModel]: the evaluation labels that the enums use case
 * offers, and sending a rating with the selected labels.
 */
object ChatRating {

    /**
     * Calls getEnums once per collection; its result is mapped to the evaluation labels by
     * [MappingCollector] kind 23, so a failed lookup emits an empty list.
     */
    @JvmStatic
    fun labels(enumsUseCase: EnumsUseCaseImpl): Flow<List<EvaluationLabelModel>> {
        val source = flow<Any?> { emit(enumsUseCase.getEnums()) }
        @Suppress("UNCHECKED_CAST")
        return flow<Any?> { source.collect(MappingCollector(this, 23)) } as Flow<List<EvaluationLabelModel>>
    }

    /**
     * Sends the rating, the feedback text and the ids of the selected labels in the view model's
     * scope; returns once the request is launched.
     */
    @JvmStatic
    fun submit(
        viewModel: ChatHostViewModel,
        chatRoomId: String,
        chatId: String,
        rating: Float,
        feedback: String,
        labels: List<EvaluationLabelModel>,
    ) {
        viewModel.viewModelScope.launch {
            viewModel.chatUseCase.evaluate(chatRoomId, chatId, rating, feedback, labels.map { it.id })
        }
    }
}
