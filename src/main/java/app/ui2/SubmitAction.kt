@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui2

import androidx.compose.runtime.MutableState
import app.chat3.ChatHostViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Submit action of the chat room sheet: launches [SubmitCoroutine] in [scope] and,
 * once the job completes, calls [onSuccess] and resets the view model state.
 */
class SubmitAction(
    private val scope: CoroutineScope,
    private val stateHolder: ChatHostViewModel,
    private val chatRoomId: String,
    private val chatId: String,
    private val navigator: androidx.compose.material3.SheetState,
    private val form: androidx.compose.runtime.FloatState,
    private val state: MutableState<String?>,
    private val selectedLabels: androidx.compose.runtime.State<List<String>?>,
    private val onSuccess: () -> Unit,
) : () -> Any? {

    /**
     * This returns as soon as the job is launched, without waiting for the submit to finish.
     */
    override fun invoke(): Any? {
        val holder = stateHolder

        // Kind 0 calls onSuccess before the state reset. Both run even when the job fails or is
        // cancelled.
        scope.launch(block = SubmitCoroutine(holder, chatRoomId, chatId, navigator, form, state, selectedLabels))
            .invokeOnCompletion(ResultCallback(onSuccess, holder))
        return Unit
    }
}
