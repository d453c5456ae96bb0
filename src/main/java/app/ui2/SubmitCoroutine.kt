@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui2

import androidx.compose.material3.SheetState
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.chat3.ChatHostViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The job that [SubmitAction] launches: sends the rating sheet's values through [LoadDataLambda]
 * and hides the sheet once the request returns.
 */
class SubmitCoroutine(
    private val viewModel: ChatHostViewModel,
    private val chatRoomId: String,
    private val chatId: String,
    private val sheetState: SheetState,
    private val rating: FloatState,
    private val feedback: MutableState<String?>,
    private val selectedLabels: State<List<String>?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        LoadDataLambda(viewModel, chatRoomId, chatId, sheetState, rating, feedback, selectedLabels)
    }
}
