/*
 * Hands the current sheet inputs to the chat use case's evaluate call, then hides the bottom sheet
 * once that call returns.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui2

import androidx.compose.material3.SheetState
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.chat3.ChatHostViewModel
import app.avatar.state.Electrics

internal suspend fun LoadDataLambda(
    chatHostViewModel: ChatHostViewModel,
    errorMessage: String,
    hasValidToken: String,
    collector: SheetState,
    lastScrollPosition: FloatState,
    hasCachedData: MutableState<String?>,
    isLoadingMore: State<List<String>?>
) {
    // Null states are replaced before the call: a null cached value becomes an empty string and a
    // null list becomes an empty list.
    chatHostViewModel.chatUseCase.evaluate(
        errorMessage,
        hasValidToken,
        lastScrollPosition.floatValue,
        hasCachedData.value ?: "",
        isLoadingMore.value ?: emptyList()
    )
    collector.hide()
}
