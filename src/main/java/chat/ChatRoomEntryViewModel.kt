package chat

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prinovio.loki.domain.chat.usecase.ChatRoomUseCase
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.model.ServiceError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The view model that resolves which chat room the chat room route opens. A chat room id in the
 * arguments is used as it is; a character id alone (the new_character_chat_room deep link) has
 * the server create the character's chat room first, and its id is used.
 */
class ChatRoomEntryViewModel(
    savedStateHandle: SavedStateHandle,
    private val chatRoomUseCase: ChatRoomUseCase,
) : ViewModel() {

    /** Where the entry stands: resolving, the room to open, or the error that stopped it. */
    sealed interface EntryState {
        data object Resolving : EntryState
        data class Ready(val chatRoomId: String) : EntryState
        data class Failed(val error: ServiceError?) : EntryState
    }

    private val chatRoomId = savedStateHandle.get<String>("chatRoomIdArg")
    private val characterId = savedStateHandle.get<String>("characterIdArg")

    private val state = MutableStateFlow<EntryState>(EntryState.Resolving)
    val entryState: StateFlow<EntryState> = state.asStateFlow()

    init {
        resolve()
    }

    /** Resolves the room again, e.g. after a failure. */
    fun resolve() {
        if (chatRoomId != null) {
            state.value = EntryState.Ready(chatRoomId)
            return
        }
        if (characterId == null) {
            state.value = EntryState.Failed(null)
            return
        }
        state.value = EntryState.Resolving
        viewModelScope.launch {
            state.value = when (val result = chatRoomUseCase.createChatRoom(characterId)) {
                is ServiceResult.Success -> EntryState.Ready(result.data.id)
                is ServiceResult.Failure -> EntryState.Failed(result.error)
                ServiceResult.Loading -> EntryState.Resolving
            }
        }
    }
}
