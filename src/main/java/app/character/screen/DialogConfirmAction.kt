/*
 * Confirms a dialog for one character by starting a job in the view model's scope and then closing
 * the dialog by clearing its state.
 */
package app.character.screen

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class DialogConfirmAction(
    private val viewModel: HomeViewModel,
    private val characterId: String,
    private val characterName: String,
    private val dialogState: MutableState<Pair<String, String>?>,
    private val type: Int,
) : () -> Unit {
    override operator fun invoke() {
        // A type of 0 starts the report job and any other value starts the archive job; launch
        // returns at once, so the dialog closes before the job finishes.
        when (type) {
            0 -> {
                viewModel.viewModelScope.launch(block = ReportChatRoomJob(viewModel, characterId, characterName))
                dialogState.value = null
            }
            else -> {
                viewModel.viewModelScope.launch(block = ArchiveChatRoomJob(viewModel, characterId, characterName))
                dialogState.value = null
            }
        }
    }
}
