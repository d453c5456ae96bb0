package app.ui2

import R.N1
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.chat3.ChatHostViewModel
import app.avatar.state.Electrics

internal suspend fun LoadDataLambda(
    chatHostViewModel: ChatHostViewModel,
    errorMessage: String,
    hasValidToken: String,
    collector: N1,
    lastScrollPosition: FloatState,
    hasCachedData: MutableState<String?>,
    isLoadingMore: State<Electrics?>
) {
    // Each state is read once here, so submit gets a snapshot. Later changes are not seen by this
    // call.
    chatHostViewModel.chatUseCase.submit(
        errorMessage,
        hasValidToken,
        lastScrollPosition.floatValue,
        hasCachedData.value,
        isLoadingMore.value
    )
    // This runs only after submit returns.
    collector.c()
}
